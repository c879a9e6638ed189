package design

import androidx.compose.ui.Modifier
import app.theme.pressClickable

/** The theme's names in package `design`, each pointing at the one in `app.theme`. */
typealias Corners = app.theme.Radii

val LocalPalette get() = app.theme.LocalPalette
val LocalAppColors get() = app.theme.LocalPalette

fun Modifier.pressClickable(scale: Float = 0.96f, enabled: Boolean = true, haptic: Boolean = false, onClick: () -> Unit) =
    pressClickable(scale, enabled, haptic, onClick = onClick)

fun Modifier.pressScaleClickable(scale: Float = 0.96f, enabled: Boolean = true, onClick: () -> Unit) = pressClickable(scale, enabled, onClick = onClick)
