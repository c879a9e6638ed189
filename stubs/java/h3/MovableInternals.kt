/** Compose runtime's movable-content values (an anchored slot, and the state a move carries), internal to the runtime; ActionDispatcher variant 5 builds them. Plain declarations. */
package h3

class b_2(val a: Any?, val b: Any?, val c: Int) {
    /** The key-first form app.core.PlayerBase's lookup kind records. */
    constructor(key: Int, a: Any?, b: Any?) : this(a, b, key)
}

class a_2(val slots: List<*>, val state: Any?)
