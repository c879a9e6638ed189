package theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import app.theme.AppColors
import app.theme.LocalDarkMode
import app.theme.LocalPalette
import app.theme.ThemeMode
import appearance.PaletteChoice

/**
 * The app's theme around [content]: the light or dark palette of [palette] as [mode] picks (the
 * system's choice for [ThemeMode.SYSTEM]), given to the screens through [LocalPalette] and to
 * Material components through their color scheme.
 */
@Composable
fun AppTheme(mode: ThemeMode, palette: PaletteChoice, content: @Composable () -> Unit) {
    val dark = when (mode) {
        ThemeMode.SYSTEM -> isSystemInDarkTheme()
        ThemeMode.LIGHT -> false
        ThemeMode.DARK -> true
    }
    val colors = remember(palette, dark) { AppColors(if (dark) palette.dark else palette.light) }
    val scheme = if (dark) {
        darkColorScheme(
            primary = colors.accent, onPrimary = colors.onAccent, background = colors.bg, onBackground = colors.ink,
            surface = colors.surface, onSurface = colors.ink, error = colors.danger,
        )
    } else {
        lightColorScheme(
            primary = colors.accent, onPrimary = colors.onAccent, background = colors.bg, onBackground = colors.ink,
            surface = colors.surface, onSurface = colors.ink, error = colors.danger,
        )
    }
    CompositionLocalProvider(LocalPalette provides colors, LocalDarkMode provides dark) {
        MaterialTheme(colorScheme = scheme, content = content)
    }
}
