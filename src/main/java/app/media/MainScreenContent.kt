/*
 * Builds the activity's root composable. It applies the saved theme and palette, then sets the
 * start time, the reduced-motion flag and the density for everything under MainScreen. Values are
 * read from view-model state, so a change there recomposes this tree.
 */
package app.media

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import appearance.LocalReducedMotion
import appearance.LocalStartTime
import appearance.defaultPalette
import appearance.palettes
import dev.messenger.app.MainActivity
import screens.MainScreen
import screens.fontScaleSteps
import theme.AppTheme

@Composable
internal fun MainActivity.MainScreenContent() {
    val themeSettings = viewModel.themeSettings.value
    val paletteId = viewModel.paletteId.value
    // An unknown palette id falls back to defaultPalette instead of failing.
    val palette = palettes.firstOrNull { it.id == paletteId } ?: defaultPalette
    AppTheme(themeSettings, palette) {
        val density = LocalDensity.current
        // An index outside fontScaleSteps gives 1f, which leaves the system text size unchanged.
        val fontScale = fontScaleSteps.getOrElse(viewModel.fontScaleIndex.value) { 1f }
        val startTime = remember { System.currentTimeMillis() }
        // Motion is reduced if either an enclosing provider or the user setting asks for it.
        val reducedMotion = LocalReducedMotion.current || viewModel.reducedMotion.isEnabled()
        CompositionLocalProvider(
            LocalStartTime provides startTime,
            LocalReducedMotion provides reducedMotion,
            // the chosen text size multiplies the system font scale
            LocalDensity provides Density(density.density, density.fontScale * fontScale),
        ) {
            MainScreen(viewModel)
        }
    }
}
