/**
 * DrawScope names app.ui.LambdaDispatcher2 kinds 8 and 15 use: F is drawLine and A drawRoundRect with
 * packed offsets and sizes, f_2.b the Fill style, b_2 CanvasDrawScope (b() its density, d its draw
 * context). Its draw params (c), which Compose keeps internal, are a plain declaration.
 */
package r3

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

typealias b_2 = CanvasDrawScope

object f_2 {
    @JvmField val b: DrawStyle = Fill
}

private fun offset(packed: Long) = Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))

fun DrawScope.F(color: Color, start: Long, end: Long, strokeWidth: Float) = drawLine(color, offset(start), offset(end), strokeWidth)

fun DrawScope.A(color: Color, topLeft: Long, size: Long, cornerRadius: Long, style: DrawStyle) = drawRoundRect(
    color, offset(topLeft), Size(Float.fromBits((size shr 32).toInt()), Float.fromBits(size.toInt())),
    CornerRadius(Float.fromBits((cornerRadius shr 32).toInt()), Float.fromBits(cornerRadius.toInt())), style = style,
)

fun CanvasDrawScope.b(): Float = density

val CanvasDrawScope.d: DrawContext get() = drawContext

abstract class CanvasDrawParams {
    abstract var a: Density
    abstract var b: LayoutDirection
    abstract var c: Canvas
    abstract var d: Long
}

/** CanvasDrawScope.drawParams, which Compose keeps internal. */
val CanvasDrawScope.c: CanvasDrawParams get() = throw UnsupportedOperationException("Compose ui internal")
