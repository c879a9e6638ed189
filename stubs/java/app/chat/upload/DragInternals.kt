/**
 * Stand-in: Compose foundation's drag internals under the names androidx.lifecycle.p0_2's kind 9
 * imports from app.chat.upload (the draggable node y2_2, its scroll logic k2_2, a pointer change
 * w2 and the drag scope i2_2); only the library builds that kind.
 */
package app.chat.upload

/** The draggable node: a its state, e its velocity tracker, f its event channel. */
abstract class y2_2 {
    abstract val a: DragTarget
    abstract val e: Tracker
    abstract val f: Any?

    abstract class DragTarget {
        abstract fun d(delta: Long): Long
        abstract fun h(delta: Long): Float
        abstract fun e(value: Float): Float
        abstract fun g(value: Float): Long
    }

    /** The tracker's two axes (d4.e_2 each). */
    abstract class Tracker {
        abstract val d: Any?
        abstract val e: Any?
    }

    companion object {
        /** The next pending change on [channel], or null. */
        @JvmStatic fun e(channel: Any?): w2? = throw UnsupportedOperationException("Compose foundation internal")
    }
}

/** The scroll logic: e reverses, i converts a delta. */
abstract class k2_2 {
    abstract fun e(delta: Long): Long
    abstract fun i(delta: Long): Long
}

/** A drag's change: a the packed position, b the time, c whether it ended; a(other) merges. */
abstract class w2 {
    abstract val a: Long
    abstract val b: Long
    abstract val c: Boolean
    abstract fun a(other: w2): w2
}

/** The drag scope: a drags by an amount. */
abstract class i2_2 {
    abstract fun a(source: Int, delta: Float): Float
}
