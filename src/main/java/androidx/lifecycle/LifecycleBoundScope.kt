/*
 * Ties a coroutine scope to a Lifecycle. The scope is cancelled at construction if the lifecycle
 * is already destroyed, and otherwise on the first state change that finds it destroyed, which
 * also unregisters the observer.
 */
package androidx.lifecycle

import androidx.lifecycle.Lifecycle.Event
import androidx.lifecycle.Lifecycle.State
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

internal class LifecycleBoundScope(
    val lifecycle: Lifecycle,
    override val coroutineContext: CoroutineContext,
) : LifecycleEventObserver, CoroutineScope {

    init {
        if (lifecycle.currentState == State.DESTROYED) {
            coroutineContext.cancel(null)
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Event) {
        // DESTROYED is the lowest state, so this holds only when the lifecycle is destroyed.
        if (lifecycle.currentState.compareTo(State.DESTROYED) <= 0) {
            lifecycle.removeObserver(this)
            coroutineContext.cancel(null)
        }
    }
}
