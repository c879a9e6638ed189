/*
 * Applies one animation effect driven by a Float state, either by drawing a progress arc on a
 * DrawScope or by setting scale and alpha on a GraphicsLayerScope. The caseIndex fixed at
 * construction decides which receiver type invoke expects, and each branch casts the receiver
 * without a check. The state is read on every call, so each draw or layer pass uses its latest
 * value.
 */
package app.chat.ui

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

// caseIndex picks which drawing or layer animation this instance applies
class AnimatedLayer(val state: State<Float>, val caseIndex: Int) : Function1<Any, Unit> {
    override fun invoke(receiver: Any) {
        when (caseIndex) {
            0 -> {
                val drawScope: DrawScope = receiver as DrawScope
                // Values below 0.04 are raised to 0.04, so 0.01 sweeps 14.4 degrees and 0.5 sweeps
                // 180.
                val progress = state.value
                // Progress arc starting at the top, never thinner than a small minimum sweep
                drawScope.drawArc(
                    color = p3.t_2.d,
                    startAngle = -90f,
                    sweepAngle = (if (progress < 0.04f) 0.04f else progress) * 360f,
                    useCenter = false,
                    style = Stroke(width = drawScope.run { 3.dp.toPx() }, cap = StrokeCap.Round)
                )
            }
            1 -> {
                val layer: GraphicsLayerScope = receiver as GraphicsLayerScope
                layer.scaleX = state.value
                layer.scaleY = state.value
                // Alpha maps 0..1 onto 0.4..1, so 0.5 gives 0.7 and the layer never goes below
                // 0.4.
                layer.alpha = (state.value * 0.6f) + 0.4f
            }
            2 -> {
                (receiver as GraphicsLayerScope).alpha = state.value
            }
            // Cases 3 and 4 both apply the state as a uniform scale with no alpha change.
            3 -> {
                val layer: GraphicsLayerScope = receiver as GraphicsLayerScope
                layer.scaleX = state.value
                layer.scaleY = state.value
            }
            4 -> {
                val layer: GraphicsLayerScope = receiver as GraphicsLayerScope
                layer.scaleX = state.value
                layer.scaleY = state.value
            }
            5 -> {
                val layer: GraphicsLayerScope = receiver as GraphicsLayerScope
                layer.alpha = 1f - state.value
                // Value 0 gives full size and opacity, while value 1 gives scale 0.86 and alpha 0.
                val scale: Float = 1f - (state.value * 0.14f)
                layer.scaleX = scale
                layer.scaleY = scale
            }
            else -> {
                val layer: GraphicsLayerScope = receiver as GraphicsLayerScope
                layer.alpha = state.value
                // This mirrors case 5: value 0 gives scale 0.86 and alpha 0, and value 1 gives
                // full size and opacity.
                val scale: Float = (state.value * 0.14f) + 0.86f
                layer.scaleX = scale
                layer.scaleY = scale
            }
        }
    }
}
