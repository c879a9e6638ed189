/** Stand-in: Compose's snapshot-flow read observer manager (androidx.lifecycle.p0_2 kind 11); d holds the observer handle, s reads the value. Only the runtime builds that kind. */
package lb

class c_2(val kind: Int) {
    @JvmField var d: Any? = null

    @Suppress("UNUSED_PARAMETER")
    fun s(channel: ki.l_2, block: wh.a_2): Any? = throw UnsupportedOperationException("Compose runtime internal")
}
