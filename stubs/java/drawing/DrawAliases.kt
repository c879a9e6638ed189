/**
 * Compose's DrawScope, Stroke and the drawRect/drawArc calls as app.ui4.ProgressArcPainter makes
 * them: the compiled default-argument forms (colour as its packed Long, a mask of the defaulted
 * parameters), handed on to the real DrawScope members.
 */
package drawing

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill

typealias DrawScope = androidx.compose.ui.graphics.drawscope.DrawScope

typealias Stroke = androidx.compose.ui.graphics.drawscope.Stroke

/** Stroke(width, miter, cap, join, pathEffect) with the mask's bits 1, 3 and 4 leaving miter, join and effect at their defaults. */
fun Stroke(width: Float, miter: Float, cap: Int, join: Int, pathEffect: PathEffect?, mask: Int): Stroke = Stroke(
    width = width,
    miter = if (mask and 2 != 0) Stroke.DefaultMiter else miter,
    cap = if (mask and 4 != 0) Stroke.DefaultCap else listOf(StrokeCap.Butt, StrokeCap.Round, StrokeCap.Square)[cap],
    join = if (mask and 8 != 0) Stroke.DefaultJoin else listOf(StrokeJoin.Miter, StrokeJoin.Round, StrokeJoin.Bevel)[join],
    pathEffect = if (mask and 16 != 0) null else pathEffect,
)

/** drawRect(color, alpha) over the whole scope; the mask leaves top-left, size and style at their defaults. */
@Suppress("UNUSED_PARAMETER")
fun drawRect(scope: DrawScope, color: Long, topLeft: Long, size: Long, alpha: Float, style: DrawStyle?, mask: Int) =
    scope.drawRect(Color(color.toULong()), alpha = alpha, style = style ?: Fill)

/** drawArc(color, startAngle, sweepAngle, useCenter = false, style) over the whole scope. */
@Suppress("UNUSED_PARAMETER")
fun drawArc(scope: DrawScope, color: Long, startAngle: Float, sweepAngle: Float, topLeft: Long, size: Long, style: DrawStyle, mask: Int) =
    scope.drawArc(Color(color.toULong()), startAngle, sweepAngle, false, style = style)
