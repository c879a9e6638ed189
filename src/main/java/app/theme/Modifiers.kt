package app.theme

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.material3.ripple
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Clickable that shrinks to [scale] while pressed and springs back; no ripple unless [ripple];
 * [haptic] adds a tick on click.
 */
fun Modifier.pressClickable(
    scale: Float = 0.96f,
    enabled: Boolean = true,
    haptic: Boolean = false,
    ripple: Boolean = false,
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
        .clickable(interaction, indication = if (ripple) ripple() else null, enabled = enabled) {
            if (haptic) feedback.performHapticFeedback(HapticFeedbackType.ContextClick)
            onClick()
        }
}

/** A soft halo of [color] around [shape], [radius] wide; none at 0.dp. */
fun Modifier.glow(shape: Shape, radius: Dp, color: Color): Modifier =
    if (radius <= 0.dp) this else shadow(radius, shape, clip = false, ambientColor = color, spotColor = color)

/** [pressClickable] under its other names. */
fun Modifier.pressable(pressedScale: Float = 0.96f, enabled: Boolean = true, ripple: Boolean = false, onClick: () -> Unit) =
    pressClickable(pressedScale, enabled, ripple = ripple, onClick = onClick)

fun Modifier.Clickable(pressedScale: Float = 0.96f, enabled: Boolean = true, onClick: () -> Unit) = pressClickable(pressedScale, enabled, onClick = onClick)

fun Modifier.bounceClick(scale: Float = 0.96f, enabled: Boolean = true, onClick: () -> Unit) = pressClickable(scale, enabled, onClick = onClick)

fun Modifier.pressScaleClickable(scale: Float = 0.96f, enabled: Boolean = true, onClick: () -> Unit) = pressClickable(scale, enabled, onClick = onClick)

fun Modifier.scaleClickable(scale: Float = 0.96f, enabled: Boolean = true, onClick: () -> Unit) = pressClickable(scale, enabled, onClick = onClick)

/**
 * [pressClickable] as compiled code calls it, defaults by mask: bit 2 leaves [enabled] true, bit 4
 * leaves [haptic] false.
 */
fun pressScale(modifier: Modifier, scale: Float, enabled: Boolean, haptic: Boolean, onClick: () -> Any?, defaults: Int): Modifier =
    modifier.pressClickable(scale, defaults and 2 != 0 || enabled, defaults and 4 == 0 && haptic) { onClick() }

/** [pressScale] under the object names the decompiled screens call it through. */
object Clickable {
    @JvmStatic
    fun scaleOnPress(modifier: Modifier, scale: Float, enabled: Boolean, haptic: Boolean, onClick: () -> Any?, defaults: Int) =
        pressScale(modifier, scale, enabled, haptic, onClick, defaults)

    @JvmStatic
    fun pressable(modifier: Modifier, scale: Float, enabled: Boolean, haptic: Boolean, onClick: () -> Any?, defaults: Int) =
        pressScale(modifier, scale, enabled, haptic, onClick, defaults)

    @JvmField val LocalClickable = LocalClickableParent

    /** The icon a bot command's row shows (app.ui.UiContentLambda kind 7): the play icon the bot's start button shows. */
    @JvmStatic fun textColor(): androidx.compose.ui.graphics.vector.ImageVector = Icons.Default.PlayArrow
}

object Clickables {
    fun pressScale(modifier: Modifier, scale: Float, enabled: Boolean, haptic: Boolean, onClick: () -> Any?, defaults: Int) =
        app.theme.pressScale(modifier, scale, enabled, haptic, onClick, defaults)

    fun scaleClickable(modifier: Modifier, scale: Float, enabled: Boolean, haptic: Boolean, onClick: () -> Any?, defaults: Int) =
        app.theme.pressScale(modifier, scale, enabled, haptic, onClick, defaults)

    /** [scaleClickable] with the click as the Java function type the chat card and sticker cell (StickerPackItemContent) cast it to. */
    @JvmName("scaleClickableJava")
    fun scaleClickable(modifier: Modifier, scale: Float, enabled: Boolean, haptic: Boolean, onClick: wh.a_2, defaults: Int) =
        app.theme.pressScale(modifier, scale, enabled, haptic, { onClick.invoke() }, defaults)
}

typealias PressModifier = Clickable
typealias PressModifiers = Clickables

/** A frosted-glass panel: the palette's glass color in [shape] with a [border]-wide hairline. */
fun Modifier.frosted(border: Dp, shape: Shape): Modifier = composed {
    val p = LocalPalette.current
    clip(shape).background(p.glass.copy(alpha = 0.9f), shape).border(border, p.line.copy(alpha = 0.6f), shape)
}

/** A soft shadow in the palette's shadow color, [elevation] dp deep. */
fun Modifier.glassShadow(elevation: Int, shape: Shape): Modifier = composed {
    val shadowColor = LocalPalette.current.shadow
    shadow(elevation.dp, shape, clip = false, ambientColor = shadowColor, spotColor = shadowColor)
}
