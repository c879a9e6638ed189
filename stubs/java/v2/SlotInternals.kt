/**
 * Compose runtime's slot-table internals (a reader, and the change list whose anchors a move reads)
 * that ActionDispatcher's variants 4 and 5 run; the runtime keeps them internal. Plain
 * declarations with the members called, built only by the runtime's own bodies.
 */
package v2

abstract class a_2

abstract class k0_2 {
    abstract fun u(index: Int?): List<*>

    abstract fun y(): Any?
}
