/** Compose's DrawScope and Stroke under the obfuscated names (package r3) app.chat.ui's progress rings draw with. */
package r3

typealias d_2 = androidx.compose.ui.graphics.drawscope.DrawScope

/** Stroke(width, miter, cap, join, pathEffect) in its compiled default-argument form. */
fun g_2(width: Float, miter: Float, cap: Int, join: Int, pathEffect: androidx.compose.ui.graphics.PathEffect?, mask: Int) =
    drawing.Stroke(width, miter, cap, join, pathEffect, mask)

/** DrawScope.size as its packed value (width float bits high, height low), under its obfuscated name. */
fun d_2.e(): Long = (size.width.toRawBits().toLong() shl 32) or (size.height.toRawBits().toLong() and 0xffffffffL)

/**
 * drawRect(brush, topLeft, size, alpha, style) in its compiled default-argument form: a set mask bit
 * (2 topLeft, 4 size, 8 alpha, 16 style) keeps that argument's default.
 */
fun androidx.compose.ui.graphics.drawscope.DrawScope.Companion.C(
    scope: d_2, brush: androidx.compose.ui.graphics.Brush, topLeft: Long, size: Long, alpha: Float,
    style: androidx.compose.ui.graphics.drawscope.DrawStyle?, mask: Int,
) {
    val offset = if (mask and 2 != 0) androidx.compose.ui.geometry.Offset.Zero
        else androidx.compose.ui.geometry.Offset(Float.fromBits((topLeft shr 32).toInt()), Float.fromBits(topLeft.toInt()))
    val area = if (mask and 4 != 0) androidx.compose.ui.geometry.Size(scope.size.width - offset.x, scope.size.height - offset.y)
        else androidx.compose.ui.geometry.Size(Float.fromBits((size shr 32).toInt()), Float.fromBits(size.toInt()))
    scope.drawRect(brush, offset, area, if (mask and 8 != 0) 1.0f else alpha,
        if (mask and 16 != 0 || style == null) androidx.compose.ui.graphics.drawscope.Fill else style)
}

/** drawPath(path, brush, alpha, style) in its compiled default-argument form: mask bit 4 keeps alpha's default, 8 style's (app.ui.DispatchFunction2 kinds 16 and 17). */
fun androidx.compose.ui.graphics.drawscope.DrawScope.Companion.i(
    scope: d_2, path: androidx.compose.ui.graphics.Path, brush: androidx.compose.ui.graphics.Brush, alpha: Float,
    style: androidx.compose.ui.graphics.drawscope.DrawStyle?, mask: Int,
) = scope.drawPath(path, brush, if (mask and 4 != 0) 1.0f else alpha,
    if (mask and 8 != 0 || style == null) androidx.compose.ui.graphics.drawscope.Fill else style)
