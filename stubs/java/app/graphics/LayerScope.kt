/**
 * Compose's GraphicsLayerScope under the made-up name app.graphics.LayerScope (layerDensity is the
 * scope as its Density), and the shimmer band's colours app.ui4.GraphicsLayerEffect kind 5 draws:
 * ColorValue.edge and ColorValue.highlight (transparent edges, a white highlight: our reading), with
 * ColorValue.withAlpha, Color.copy(alpha).
 */
package app.graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.Density

typealias LayerScope = GraphicsLayerScope

val GraphicsLayerScope.layerDensity: Density get() = this

val Color.Companion.edge: Color get() = Transparent

val Color.Companion.highlight: Color get() = White

fun Color.Companion.withAlpha(color: Color, alpha: Float): Color = color.copy(alpha = alpha)

/** [GradientBrush] under the name GraphicsLayerEffect calls it by. */
fun LinearGradientBrush(start: Long, end: Long, colors: List<Color>) = GradientBrush(start, end, colors)
