/**
 * The VK push SDK's installation and subscription stores and its token provider, which
 * factories.ServiceFactory kinds 6, 18 and 20 build (the SDK is not served by any registry): plain
 * declarations with the constructors called.
 */
package datasource

import analytics.AnalyticsSender
import app.core2.MultiTypeHolder
import app.core3.Processor
import app.listener.Listener
import prefs.PreferenceStorage

class InstallationStore(val preferences: PreferenceStorage, val extraPreferences: PreferenceStorage)

/** The subscription listener app.flow.ListenerHolder wraps. */
class SubscriptionStore(val preferences: PreferenceStorage) : Listener

/** The token processor app.flow.ProcessorHolder wraps; the two tasks run on a new and a deleted token. */
class TokenProvider(
    val source: MultiTypeHolder,
    val onNewToken: Any?,
    val onDeletedToken: Any?,
    val analyticsSender: AnalyticsSender,
) : Processor
