package app.chat.theme

import androidx.compose.ui.Modifier
import app.theme.pressable

/** The theme's names in package `app.chat.theme`, each pointing at the one in `app.theme`. */
typealias Spacing = app.theme.Dimens
typealias AppPalette = app.theme.AppColors

fun Modifier.pressable(pressedScale: Float = 0.96f, enabled: Boolean = true, ripple: Boolean = false, onClick: () -> Unit) =
    pressable(pressedScale, enabled, ripple, onClick)

typealias AppType = app.theme.TextStyles
typealias Radius = app.theme.Radii
