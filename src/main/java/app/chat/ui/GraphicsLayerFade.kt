/*
 * Returns a graphicsLayer block driven by progress. At 0 the content is at 94% size, shifted by
 * offsetY and transparent; at 1 it is normal. The pivot is the bottom corner on the alignEnd side.
 */
package app.chat.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin

fun graphicsLayerFade(
    progress: Animatable<Float, AnimationVector1D>,
    alignEnd: Boolean,
    offsetY: Float
): GraphicsLayerScope.() -> Unit = {
    val floatValue = progress.value
    transformOrigin = TransformOrigin(if (alignEnd) 1f else 0f, 1f)
    val scale = 0.06f * floatValue + 0.94f
    scaleX = scale
    scaleY = scale
    translationY = (1 - floatValue) * offsetY
    alpha = floatValue.coerceIn(0f, 1f)
}
