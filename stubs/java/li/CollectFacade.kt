/** kotlinx.coroutines Flow and FlowCollector under the obfuscated names (package li) androidx.lifecycle.p0_2 uses; suspend members take the caller's continuation. */
package li

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

typealias i_2 = FlowCollector<Any?>

/** emit, called with the caller's continuation. */
fun FlowCollector<Any?>.emit(value: Any?, continuation: Continuation<Any?>): Any? =
    suspend { emit(value) }.startCoroutineUninterceptedOrReturn(continuation)

/** Flow.collect with the caller's continuation. */
@Suppress("UNCHECKED_CAST")
fun <T> Flow<T>.b(collector: Any, continuation: Continuation<Any?>): Any? =
    suspend { collect(collector as FlowCollector<T>) }.startCoroutineUninterceptedOrReturn(continuation)

/** FlowKt's collect facade. */
object a0_2 {
    @JvmStatic fun j(flow: Flow<*>, collector: Any, continuation: Continuation<Any?>): Any? =
        (flow as Flow<Any?>).b(collector, continuation)
}

/** A flow that passes on the values [predicate] accepts (filter), as the compiled operator class. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class m_2(val predicate: Any, val upstream: Flow<*>, completion: Any?) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        val test = predicate as suspend (Any?) -> Boolean
        (upstream as Flow<Any?>).collect { if (test(it)) collector.emit(it) }
    }
}
