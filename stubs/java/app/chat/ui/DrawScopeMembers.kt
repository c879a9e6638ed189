/**
 * DrawScope's members as the progress rings (ProgressArc, ProgressRingDrawer) call them by their
 * obfuscated names; in the callers' package, so they need no import. h0 is Density.toPx of a Dp,
 * e the scope's size packed (width high, height low), y drawArc's compiled default-argument form
 * (topLeft and size packed; the mask leaves alpha and blend mode at their defaults), Dp.c its value.
 */
package app.chat.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

fun DrawScope.h0(dp: Float): Float = dp.dp.toPx()

fun DrawScope.h0(dp: Int): Float = dp.dp.toPx()

fun DrawScope.e(): Long = packFloats(size.width, size.height)

val Dp.c: Float get() = value

private fun packFloats(x: Float, y: Float): Long =
    (java.lang.Float.floatToRawIntBits(x).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(y).toLong() and 0xFFFFFFFFL)

private fun high(packed: Long) = java.lang.Float.intBitsToFloat((packed shr 32).toInt())

private fun low(packed: Long) = java.lang.Float.intBitsToFloat(packed.toInt())

@Suppress("UNUSED_PARAMETER")
fun DrawScope.Companion.y(scope: DrawScope, color: Color, startAngle: Float, sweepAngle: Float, topLeft: Long, size: Long, style: DrawStyle, mask: Int) =
    scope.drawArc(color, startAngle, sweepAngle, false, Offset(high(topLeft), low(topLeft)), Size(high(size), low(size)), style = style)

fun DrawScope.Companion.y(scope: DrawScope, color: Long, startAngle: Float, sweepAngle: Float, topLeft: Long, size: Long, style: DrawStyle, mask: Int) =
    y(scope, Color(color.toULong()), startAngle, sweepAngle, topLeft, size, style, mask)
