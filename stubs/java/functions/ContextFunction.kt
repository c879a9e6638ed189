/** The VK push SDK's function over the application context, which factories.ServiceFactory kinds 6 and 8 build (the SDK is not served by any registry): a plain declaration with the constructors called. */
package functions

import android.content.Context

class ContextFunction(val context: Context, val kind: Int) {
    constructor(context: Context, kind: Char) : this(context, kind.code)
}
