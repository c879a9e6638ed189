/**
 * The two blocks PagerOffsetCollector launches around a press (n2_2 when it starts at an offset,
 * o2_2 once it ends, released or cancelled), a library internal's bodies on the press state that
 * only that collector reaches: plain declarations that leave the state as it is.
 */
package app.ui

@Suppress("UNUSED_PARAMETER")
class n2_2(state: r2.u0_2, offset: Long, completion: Any?, val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? = Unit
}

@Suppress("UNUSED_PARAMETER")
class o2_2(state: r2.u0_2, released: Boolean, completion: Any?) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? = Unit
}
