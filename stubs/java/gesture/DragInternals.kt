/**
 * Compose foundation's drag gesture node internals (none public) that app.ui.DispatchLambda kind 3
 * reaches: the node's pending events and velocity trackers, the accumulated delta, the axis and the
 * zero test. Plain declarations: only the library runs that kind.
 */
package gesture

class DragNode {
    val events: Any? get() = throw UnsupportedOperationException("Compose foundation internal")
    val trackers: Trackers get() = throw UnsupportedOperationException("Compose foundation internal")

    class Trackers(val horizontal: Any?, val vertical: Any?)

    class Event(val time: Long, val offset: Long)

    companion object {
        fun nextEvent(events: Any?): Event? = throw UnsupportedOperationException("Compose foundation internal")
    }
}

class DragDelta(val offset: Long) {
    fun merge(event: DragNode.Event): DragDelta = throw UnsupportedOperationException("Compose foundation internal")
}

class ScrollAxis {
    fun project(offset: Long): Float = throw UnsupportedOperationException("Compose foundation internal")
    fun orient(value: Float): Float = throw UnsupportedOperationException("Compose foundation internal")
}

object DragMath {
    fun isZero(value: Float): Boolean = throw UnsupportedOperationException("Compose foundation internal")
}
