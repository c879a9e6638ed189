/** The VK push SDK's master-service locator (its context and logger), which app.service.DispatchFunction kind 5 resolves the push host's service with: a plain declaration. */
package push

import android.content.Context

abstract class PushServiceLocator {
    abstract val context: Context
    abstract fun logger(): Logger

    interface Logger {
        fun log(message: String, throwable: Throwable?)
    }
}
