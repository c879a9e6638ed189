/**
 * The VK push SDK's component (its init state and the push-host arbiter it keeps), which the
 * arbiter update worker reads and updates. The SDK is not served by any registry; a plain
 * declaration with the members called.
 */
package app.inject

import app.util2.SdkInitChecker

object AppComponent {
    val initState: Any? get() = SdkInitChecker.initSignal

    var arbiterSource: Any? = null
        private set

    fun updateArbiter(arbiter: Any?) {
        arbiterSource = arbiter
    }
}
