/** Stand-in: Compose runtime's snapshot internals (the global lock, apply observers) that androidx.lifecycle.p0_2's kind 10 reads; only the runtime builds it. */
package g3

object m_2 {
    @JvmField val a: Any = Any()
    @JvmField val c: Any = Any()
    @JvmField var h: Any? = emptyList<Any?>()
    /** The global write observers app.ui.SwitchFunction kind 20 calls. */
    @JvmField var i: Any? = emptyList<Any?>()

    /** Advances the global snapshot. */
    @JvmStatic fun e(block: Any?): Any? = throw UnsupportedOperationException("Compose runtime internal")
}
