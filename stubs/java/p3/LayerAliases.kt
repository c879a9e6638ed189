/**
 * Compose graphics types under the obfuscated names app.ui.DispatchFunction2 casts to: l0 the
 * GraphicsLayerScope (m shape, f clip, p its size packed, g scaleX, j scaleY, q transformOrigin),
 * i_2 a Path, p_2 a Brush, g0_2 a generic Outline (f its path).
 */
package p3

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TransformOrigin

typealias l0 = GraphicsLayerScope
typealias i_2 = androidx.compose.ui.graphics.Path
typealias p_2 = androidx.compose.ui.graphics.Brush
typealias g0_2 = androidx.compose.ui.graphics.Outline.Generic

val androidx.compose.ui.graphics.Outline.Generic.f: androidx.compose.ui.graphics.Path get() = path

fun GraphicsLayerScope.m(shape: Shape) { this.shape = shape }
fun GraphicsLayerScope.f(clip: Boolean) { this.clip = clip }
val GraphicsLayerScope.p: Long get() = (size.width.toRawBits().toLong() shl 32) or (size.height.toRawBits().toLong() and 0xffffffffL)
fun GraphicsLayerScope.g(scaleX: Float) { this.scaleX = scaleX }
fun GraphicsLayerScope.j(scaleY: Float) { this.scaleY = scaleY }
fun GraphicsLayerScope.q(origin: TransformOrigin) { transformOrigin = origin }
