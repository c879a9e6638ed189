/**
 * The VK push SDK's init state: [initSignal] completes once the app has called
 * RuStorePushClient.init (the stand-in push host's register). The SDK is not served by any
 * registry; a plain declaration with the members called.
 */
package app.util2

import kotlinx.coroutines.CompletableDeferred

object SdkInitChecker {
    val initSignal = CompletableDeferred<Unit>()

    fun isInitialized(state: Any?): Boolean = initSignal.isCompleted
}
