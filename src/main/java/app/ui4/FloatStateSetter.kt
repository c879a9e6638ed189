/*
 * Receives each animated frame as a boxed offset and velocity and writes both into the drag state
 * of the scope, keeping the offset in the shared float reference as well. Both variants do the
 * same three writes.
 */
package app.ui4

import app.gestures.AnchorDragScope
import kotlin.jvm.internal.Ref

/** Writes each animated offset and velocity into the drag state and remembers the last offset. */
class FloatStateSetter(
    @JvmField val scope: AnchorDragScope,
    @JvmField val previous: Ref.FloatRef,
    @JvmField val variant: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(value: Any?, velocity: Any?): Any? {
        val variant = this.variant
        val floatValue = value as Float
        val floatValue2 = velocity as Float
        when (variant) {
            0 -> {
                val state = scope.state
                // Offset and velocity are set together so readers of the drag state see a matching
                // pair for each frame.
                state.offsetState.floatValue = floatValue
                state.velocityState.floatValue = floatValue2
                // The shared reference ends up holding the last offset written, whatever the
                // animation's target was.
                previous.element = floatValue
            }
            else -> {
                val state = scope.state
                state.offsetState.floatValue = floatValue
                state.velocityState.floatValue = floatValue2
                previous.element = floatValue
            }
        }
        return Unit
    }
}
