/** A range slider's drag target (o_2: m its state, e its delta mapping) and its update (m_2.a), Material3 internals app.ui.DispatchFunction2 kind 25 calls: plain declarations. */
package p2

abstract class o_2 {
    abstract val m: Any?
    abstract fun e(delta: Float): Float
}

object m_2 {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun a(state: Any?, value: Float): Unit = throw UnsupportedOperationException("Material3 internal")
}
