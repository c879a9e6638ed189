/** Compose runtime's movable-content values (an anchored slot, and the state a move carries), a group's place and the composition-data lookup, internal to the runtime; ActionDispatcher variant 5 and app.ui.ActionRunner kind 11 build them. Plain declarations. */
package h3

class b_2(val a: Any?, val b: Any?, val c: Int) {
    /** The key-first form app.core.PlayerBase's lookup kind records. */
    constructor(key: Int, a: Any?, b: Any?) : this(a, b, key)
}

class a_2(val slots: List<*>, val state: Any?)

/** A group's place in the slot table (group, and the slot inside it or null), internal to the runtime. */
class i_2(val a: Int, val b: Int?)

/**
 * The runtime's composition-data lookup (app.ui.ActionRunner kind 11: the path to a value in a
 * composer's slot table), internal: c the composer, whose c is its slot table, I() its parent path
 * and C its state; the reader's members are the table's raw arrays. Plain declarations.
 */
class d_2(val c: Composer) {
    abstract class Composer {
        abstract val c: SlotTable
        abstract val C: Any?
        abstract fun I(): List<Any?>
    }

    abstract class SlotTable {
        abstract val d: Int
        abstract fun f(): Reader
    }

    abstract class Reader {
        abstract val b: IntArray
        abstract val c: Int
        abstract val e: Int
        abstract fun l(group: Int): Boolean
        abstract fun n(group: Int): Any?
        abstract fun h(group: Int, slot: Int): Any?
        abstract fun c()
    }
}
