/*
 * Gives `theme` code several Modifier names that all hand on to app.theme: three press-to-click
 * variants with the same defaults (scale 0.96, enabled), plus frosted and glassShadow, whose
 * arguments pass through unchanged.
 */
package theme

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import app.theme.frosted
import app.theme.glassShadow
import app.theme.pressClickable

/** The press and glass modifiers in package `theme`, each handing on to the one in `app.theme`. */
fun Modifier.pressable(scale: Float = 0.96f, enabled: Boolean = true, onClick: () -> Unit) = pressClickable(scale, enabled, onClick = onClick)

/**
 * A call with only scale and onClick picks Aliases.kt's pressScale, which needs no defaults, so
 * this one runs only when enabled is passed or scale is left out.
 */
fun Modifier.pressScale(scale: Float = 0.96f, enabled: Boolean = true, onClick: () -> Unit) = pressClickable(scale, enabled, onClick = onClick)

fun Modifier.pressScaleClickable(scale: Float = 0.96f, enabled: Boolean = true, onClick: () -> Unit) = pressClickable(scale, enabled, onClick = onClick)

fun Modifier.frosted(border: Dp, shape: Shape) = frosted(border, shape)

fun Modifier.glassShadow(elevation: Int, shape: Shape) = glassShadow(elevation, shape)
