/** DrawScope's and DrawContext's members app.level.LevelIconDrawer draws the level badge with, under their obfuscated names (package r3). */
package r3

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill

/** DrawScope.center as its packed value (x float bits high, y low). */
fun d_2.r0(): Long = (center.x.toRawBits().toLong() shl 32) or (center.y.toRawBits().toLong() and 0xffffffffL)

/** DrawScope.drawContext. */
fun d_2.k0(): DrawContext = drawContext

/** drawCircle(brush, radius, center) in its compiled default-argument form: mask bit 4 keeps center's default (the scope's centre). */
fun DrawScope.Companion.J(scope: d_2, brush: Brush, radius: Float, center: Long, mask: Int) =
    scope.drawCircle(brush, radius,
        if (mask and 4 != 0) scope.center else Offset(Float.fromBits((center shr 32).toInt()), Float.fromBits(center.toInt())))

/** drawPath(path, color, alpha, style) in its compiled default-argument form: mask bit 4 keeps alpha's default, 8 style's. */
fun DrawScope.Companion.Q(scope: d_2, path: Path, color: Color, style: DrawStyle?, mask: Int) =
    scope.drawPath(path, color, 1.0f, if (mask and 8 != 0 || style == null) Fill else style)

/** DrawContext.size as its packed value, and set from one. */
fun DrawContext.p(): Long = (size.width.toRawBits().toLong() shl 32) or (size.height.toRawBits().toLong() and 0xffffffffL)
fun DrawContext.C(packed: Long) { size = Size(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt())) }

/** DrawContext.canvas. */
fun DrawContext.d(): Canvas = canvas

/** The DrawContext's transform, as the object that holds the context it works on (app.core3.y_2). */
val DrawContext.d: app.core3.y_2 get() = app.core3.y_2(this)

/** Canvas.save and Canvas.restore. */
fun Canvas.e() = save()
fun Canvas.r() = restore()

/** Canvas.clipPath(path) with the default ClipOp.Intersect. */
fun Canvas.g(path: Path) = clipPath(path)
