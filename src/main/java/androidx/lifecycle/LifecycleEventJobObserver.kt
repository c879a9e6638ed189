/*
 * Observes lifecycle events for a repeating block. On the target event it launches the block under
 * the shared mutex and records the job in the shared reference. The cancel event cancels and
 * forgets that job. ON_DESTROY resumes the waiting continuation so the suspended caller can
 * return.
 */
package androidx.lifecycle

import androidx.lifecycle.Lifecycle.Event
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class LifecycleEventJobObserver(
    private val targetState: Event,
    private val jobRef: Ref.ObjectRef<Job?>,
    private val scope: CoroutineScope,
    private val cancelEvent: Event,
    private val continuation: Continuation<kotlin.Unit>,
    private val mutex: Mutex,
    private val block: suspend CoroutineScope.() -> kotlin.Unit
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Event) {
        if (event == targetState) {
            // The mutex makes a block launched again wait until the previous run has left the
            // lock.
            jobRef.element = scope.launch {
                mutex.withLock {
                    block()
                }
            }
            // A target event skips the cancel and destroy checks, even if it equals one of them.
            return
        }
        if (event == cancelEvent) {
            jobRef.element?.cancel(null)
            jobRef.element = null
        }
        if (event == Event.ON_DESTROY) {
            continuation.resumeWith(Result.success(Unit))
        }
    }
}
