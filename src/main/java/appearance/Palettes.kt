package appearance

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import app.theme.LocalReduceMotion
import app.theme.Palette
import app.theme.ThemePalettes

/** A color scheme offered in the appearance settings: its id and its light and dark palettes. */
class PaletteChoice(val id: String, val light: Palette, val dark: Palette)

/** The color schemes offered; the app defines one, in light and dark ([ThemePalettes]). */
val palettes: List<PaletteChoice> = listOf(PaletteChoice("default", ThemePalettes.lightPalette, ThemePalettes.darkPalette))

val defaultPalette: PaletteChoice = palettes.first()

/** Reduced motion ([LocalReduceMotion]). */
val LocalReducedMotion: ProvidableCompositionLocal<Boolean> = LocalReduceMotion

/** When the main screen was first composed (ms since the epoch), for clock-driven animations. */
val LocalStartTime: ProvidableCompositionLocal<Long> = staticCompositionLocalOf { 0L }
