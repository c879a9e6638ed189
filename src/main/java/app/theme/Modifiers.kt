package app.theme

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Clickable without ripple that shrinks to [scale] while pressed and springs back; [haptic] adds a
 * tick on click.
 */
fun Modifier.pressClickable(
    scale: Float = 0.96f,
    enabled: Boolean = true,
    haptic: Boolean = false,
    onClick: () -> Unit,
): Modifier = composed {
    val interaction = remember { MutableInteractionSource() }
    val pressed by interaction.collectIsPressedAsState()
    val current by animateFloatAsState(
        targetValue = if (pressed && enabled) scale else 1f,
        animationSpec = motionSpec(spring(dampingRatio = 0.6f, stiffness = 700f)),
        label = "press",
    )
    val feedback = LocalHapticFeedback.current
    graphicsLayer { scaleX = current; scaleY = current }
        .clickable(interaction, indication = null, enabled = enabled) {
            if (haptic) feedback.performHapticFeedback(HapticFeedbackType.ContextClick)
            onClick()
        }
}

/** A soft halo of [color] around [shape], [radius] wide; none at 0.dp. */
fun Modifier.glow(shape: Shape, radius: Dp, color: Color): Modifier =
    if (radius <= 0.dp) this else shadow(radius, shape, clip = false, ambientColor = color, spotColor = color)
