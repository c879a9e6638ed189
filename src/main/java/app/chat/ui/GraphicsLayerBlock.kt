/*
 * Callbacks chosen by kind. Kinds 0 and 1 map an animatable's value onto a GraphicsLayerScope's
 * alpha and translation or scale. Other kinds act as a frame callback that drives a Transition's
 * play time. The file-level suppression lets the code reach Transition members that are not
 * public.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chat.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Transition
import androidx.compose.ui.graphics.GraphicsLayerScope
import kotlin.math.roundToLong

class GraphicsLayerBlock(
    val source: Any,
    val threshold: Float,
    val kind: Int,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
            val dx = source as Animatable<Float, AnimationVector1D>
            val layer = p1 as GraphicsLayerScope
            // The value is normalised past the threshold. With threshold 0.6 and value 0.8, p =
            // 0.2 / 0.4 = 0.5, giving alpha 0.5 and a shift of 8dp in pixels.
            val p = ((dx.value - threshold) / (1f - threshold)).coerceIn(0f, 1f)
            layer.alpha = p
            layer.translationX = layer.density * 16 * (1 - p)
            }
            1 -> {
            val subDx = source as Animatable<Float, AnimationVector1D>
            val layer = p1 as GraphicsLayerScope
            // A negative value gives a positive ratio. With threshold 40 and value -20, q = 0.5,
            // so alpha is 0.5 and both scales are 0.75.
            val q = (-subDx.value / threshold).coerceIn(0f, 1f)
            layer.alpha = q
            layer.scaleX = 0.5f + q * 0.5f
            layer.scaleY = 0.5f + q * 0.5f
            }
            else -> {
            // Frame callback: advances the transition's play time unless it is being seeked.
            val transition = source as Transition<*>
            val frame = p1 as Long
            if (transition.isSeeking) return
            // Long.MIN_VALUE marks that no frame has been seen yet. The first frame becomes the
            // start time, and the state is marked running.
            if (transition.startTimeNanos == Long.MIN_VALUE) {
                transition.startTimeNanos = frame
                transition.transitionState.isRunning = true
            }
            val raw = (frame - transition.startTimeNanos)
            // A nonzero threshold divides elapsed time; 2 turns 1,000,000 ns into 500,000. Zero
            // leaves it unscaled and passes true to onFrame.
            val t = if (threshold == 0f) raw else (raw.toDouble() / threshold).roundToLong()
            // Only a root transition writes playTimeNanos directly.
            if (transition.parentTransition == null) transition.playTimeNanos = t
            transition.onFrame(t, threshold == 0f)
            }
        }
    }
}
