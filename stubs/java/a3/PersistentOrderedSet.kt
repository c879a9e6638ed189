/**
 * Stand-in: Compose runtime's internal persistent ordered set (the running-recomposers set) that
 * androidx.lifecycle.p0_2's kind 10 updates; only the runtime builds that kind.
 */
package a3

/** The set: d first, e last, f the element-to-links map. */
class b_2(val d: Any?, val e: Any?, val f: LinksMap) {
    fun isEmpty(): Boolean = f.isEmpty()
}

/** An element's neighbours. */
class a_2(val a: Any?, val b: Any?)

/** The persistent element-to-links map: b puts. */
abstract class LinksMap {
    abstract fun isEmpty(): Boolean
    abstract fun containsKey(key: Any?): Boolean
    abstract fun get(key: Any?): Any?
    abstract fun b(key: Any?, value: Any?): LinksMap
}
