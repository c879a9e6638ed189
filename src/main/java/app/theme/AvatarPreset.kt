package app.theme

import androidx.compose.ui.graphics.Color

/**
 * A chat wallpaper preset from [AvatarPresets]: a base color, soft spots of [spots] over it at
 * [spotAlpha], a pattern [tint]; [dark] marks the night preset. Colors come packed from Java.
 */
class AvatarPreset(
    val id: String,
    val title: String,
    base: Long,
    val spots: List<Color>,
    val spotAlpha: Float,
    tint: Long,
    val dark: Boolean,
) {
    val base: Color = Color(base.toULong())
    val tint: Color = Color(tint.toULong())
    /** The alpha its icon pattern is drawn at (app.ui.LambdaDispatcher2 kind 15): the preset's one alpha. */
    val patternAlpha: Float get() = spotAlpha
}
