/**
 * Compose foundation's bring-into-view modifier node and the layout it asks (internal to the
 * library), which ActionDispatcher's last variant runs: a plain declaration with the members
 * called, built only by Compose's own bodies.
 */
package z1

abstract class g_2 {
    abstract val q: InView

    abstract class InView {
        abstract val w: Any?

        abstract fun U0(): Long

        abstract fun X0(rect: Bounds, offset: Long, origin: Long): Long
    }

    abstract class Bounds {
        abstract fun j(offset: Long): Any?
    }

    companion object {
        fun T0(node: g_2, coordinates: i4.i1_2, bounds: ag.g_2): Bounds? = throw UnsupportedOperationException("Compose foundation internal")
    }
}
