/** The VK push SDK's shared store, which factories.ServiceFactory kinds 0 and 16 build (the SDK is not served by any registry): a plain declaration with the constructors called. */
package store

import android.content.Context
import app.flow.ProcessorHolder
import network.SettingsClient

class SharedStore private constructor(val task: Any?, val settings: SettingsClient?, val processors: ProcessorHolder?, val context: Context?, val name: String?) {
    constructor(task: Any?, settings: SettingsClient, processors: ProcessorHolder) : this(task, settings, processors, null, null)

    constructor(context: Context, name: String) : this(null, null, null, context, name)
}
