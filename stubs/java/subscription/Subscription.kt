/** kotlinx.coroutines' Job and a flow's collection started on the main thread, under the made-up package subscription. */
package subscription

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

typealias Cancellable = kotlinx.coroutines.Job

/** Collects the flow on the main thread until the returned job is cancelled (the caller cancels it with its view). */
fun <T> Flow<T>.launch(block: suspend (T) -> Unit): Cancellable =
    onEach(block).launchIn(CoroutineScope(Dispatchers.Main.immediate))

object FlowUtils {
    /**
     * Collects [flow] on the main thread, handing each value to [block], until the returned job is
     * cancelled. [context] and [defaults] are the default-argument slot and mask the caller was
     * compiled with (null and 3: no other context).
     */
    @Suppress("UNUSED_PARAMETER")
    fun <T> subscribe(flow: Flow<T>, context: kotlin.coroutines.CoroutineContext?, block: (T) -> Any?, defaults: Int): Cancellable =
        flow.launch { block(it) }
}
