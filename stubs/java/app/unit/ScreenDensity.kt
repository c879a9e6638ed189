/** Compose's Density under the made-up name app.unit.ScreenDensity; toPx takes a Dp as its Float value. */
package app.unit

import androidx.compose.ui.unit.Density

typealias ScreenDensity = Density

fun Density.toPx(dp: Float): Float = dp * density
