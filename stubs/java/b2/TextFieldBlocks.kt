/**
 * Stand-in: Compose foundation's text-field internals androidx.lifecycle.p0_2's kind 1 builds (y_2
 * the snapshot read, s0_2 the collector, f0.o the cleanup) and kind 14's collector (q1_2); only the
 * library builds kind 1, and no caller builds kind 14.
 */
package b2

import kotlinx.coroutines.flow.FlowCollector

class y_2(val state: Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = throw UnsupportedOperationException("Compose foundation internal")
}

@Suppress("UNUSED_PARAMETER")
class s0_2(state: Any?, a: Any?, b: Any?, c: Any?, kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = throw UnsupportedOperationException("Compose foundation internal")
}

object f0 {
    @JvmStatic fun o(state: Any?) {}
}

@Suppress("UNUSED_PARAMETER")
class q1_2(kind: Int, client: Any?, target: Any?) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = throw UnsupportedOperationException("not identified")
}
