package app.ui.semantics

import androidx.compose.ui.Modifier
import app.theme.pressClickable

/** [pressClickable] under the name in package `app.ui.semantics`. */
fun Modifier.scaleClickable(scale: Float = 0.96f, enabled: Boolean = true, onClick: () -> Unit) = pressClickable(scale, enabled, onClick = onClick)
