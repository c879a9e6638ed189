/*
 * Sets a graphics layer from state: equal X and Y scale, and translations clamped so the layer
 * only moves left or up.
 */
package app.chat.ui

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

class GraphicsLayerBlock2(
    private val maxOffset: Float,
    private val scaleState: State<Float>,
    private val alphaState: MutableFloatState,
    private val translationState: MutableFloatState,
) : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(scope: GraphicsLayerScope) {
        scope.scaleX = scaleState.value
        scope.scaleY = scaleState.value
        val offsetX = alphaState.floatValue
        // For example, 12 becomes 0 and -30 stays -30.
        scope.translationX = if (offsetX > 0f) 0f else offsetX
        // With maxOffset 50, -80 becomes -50 and 10 becomes 0; a negative maxOffset would make
        // coerceIn throw.
        scope.translationY = translationState.floatValue.coerceIn(-maxOffset, 0f)
    }
}
