/** kotlinx.coroutines' Job, flowOn and a flow's collection on the main thread, under the made-up package flows the pay sheet's fragments import. */
package flows

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.flowOn as coroutinesFlowOn

typealias Cancellable = kotlinx.coroutines.Job

/** kotlinx.coroutines' flowOn: the upstream runs in [context]. */
fun <T> Flow<T>.flowOn(context: CoroutineContext): Flow<T> = coroutinesFlowOn(context)

/** Collects the flow on the main thread until the returned job is cancelled (the caller cancels it with its view). */
fun <T> Flow<T>.launchAndCollectIn(block: suspend (T) -> Unit): Cancellable =
    onEach(block).launchIn(CoroutineScope(Dispatchers.Main.immediate))

/** A view model's state flow as a screen observes it (the payment-methods screen collects it through subscription.FlowUtils). */
object EnergySaver {
    fun <T> observe(flow: Flow<T>): Flow<T> = flow
}
