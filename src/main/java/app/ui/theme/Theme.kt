package app.ui.theme

import androidx.compose.ui.Modifier
import app.theme.pressable

/** The theme's names in package `app.ui.theme`, each pointing at the one in `app.theme`. */
typealias AppColors = app.theme.AppColors
typealias AppText = app.theme.TextStyles
typealias AppTypography = app.theme.TextStyles
typealias Spacing = app.theme.Dimens
typealias Radii = app.theme.Radii

val LocalPalette get() = app.theme.LocalPalette
val LocalAppColors get() = app.theme.LocalPalette

fun Modifier.pressable(pressedScale: Float = 0.96f, enabled: Boolean = true, ripple: Boolean = false, onClick: () -> Unit) =
    pressable(pressedScale, enabled, ripple, onClick)
