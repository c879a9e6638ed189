package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback

/** The current theme's colors; [ThemePalettes.bubbleShape] is the composition local that carries them. */
val LocalPalette: ProvidableCompositionLocal<AppColors> = ThemePalettes.bubbleShape
val LocalAppColors: ProvidableCompositionLocal<AppColors> = LocalPalette

/** True while the dark palette is in use. */
val LocalDarkMode: ProvidableCompositionLocal<Boolean> = staticCompositionLocalOf { false }

/** True when animations are to be cut short: the system or the app setting asks for reduced motion. */
val LocalReduceMotion: ProvidableCompositionLocal<Boolean> = staticCompositionLocalOf { false }

/** True inside a clickable parent, whose children then skip their own entrance animation. */
val LocalClickableParent: ProvidableCompositionLocal<Boolean> = staticCompositionLocalOf { false }

/** The theme's composition locals under the names the decompiled screens use. */
object ThemeLocals {
    val colors get() = LocalPalette
    val palette get() = LocalPalette
    val LocalDarkMode get() = app.theme.LocalDarkMode
}

/** Avatar gradient pairs ([ThemePalettes.avatarGradients]). */
val AvatarGradients: List<Pair<Color, Color>> get() = ThemePalettes.gradientPairs

val LocalTheme: ProvidableCompositionLocal<AppColors> = LocalPalette

/** The palettes ([ThemePalettes]). */
typealias Palettes = ThemePalettes

/** A chat wallpaper ([AvatarPreset]). */
typealias ChatWallpaper = AvatarPreset

/** Whether sending a message gives haptic feedback. */
val LocalSendFeedback: ProvidableCompositionLocal<Boolean> = staticCompositionLocalOf { true }

/** A tick each time [sentCount] grows past 0, while [enabled]. */
@Composable
fun SendFeedbackEffect(enabled: Boolean, sentCount: Int) {
    val feedback = LocalHapticFeedback.current
    LaunchedEffect(sentCount) {
        if (enabled && sentCount > 0) feedback.performHapticFeedback(HapticFeedbackType.Confirm)
    }
}
