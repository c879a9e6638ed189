/*
 * Process-wide LifecycleOwner that counts resumed activities and reports the aggregate state on
 * its registry. When the first activity resumes, ON_RESUME is dispatched if a pause had been sent;
 * otherwise a pending delayed pause is cancelled on the handler.
 */
package androidx.lifecycle

import android.os.Handler
import androidx.lifecycle.Lifecycle.Event

public object ProcessLifecycleOwner : LifecycleOwner {
    private var resumedCounter = 0

    private var startedCounter = 0

    private var pauseSent = true

    private var stopSent = true

    private var handler: Handler? = null

    private val registry: LifecycleRegistry = LifecycleRegistry(this)

    private val delayedPauseRunnable: Runnable = Runnable {     }

    private val initializationListener: Runnable = Runnable {     }

    override val lifecycle: Lifecycle
        get() = registry

    internal fun activityResumed() {
        resumedCounter += 1
        // Only the transition from zero to one resumed activity acts. In the else branch the
        // handler must already be set, or the !! throws.
        if (resumedCounter == 1) {
            if (pauseSent) {
                registry.handleLifecycleEvent(Event.ON_RESUME)
                pauseSent = false
            } else {
                val currentHandler = handler
                currentHandler!!.removeCallbacks(delayedPauseRunnable)
            }
        }
    }
}
