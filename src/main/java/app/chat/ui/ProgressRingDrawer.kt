/*
 * Draws a progress arc that starts at the top, at -90 degrees, and sweeps 360 × x degrees, so x =
 * 0.25 gives a quarter ring.
 */
package app.chat.ui

class ProgressRingDrawer(
    val color: Long,
    val x: Float,
    val sizeState: androidx.compose.runtime.State<*>,
) : (r3.d_2) -> Unit {
    override fun invoke(drawScope: r3.d_2) {
        val strokeWidth = drawScope.h0(3.5f)
        val sweepAngle = 360.0f * x
        // the arc is inset by half the stroke width so the stroke stays inside the bounds
        val inset = strokeWidth / 2
        val topLeft = (inset.toRawBits().toLong() shl 32) or (inset.toRawBits().toLong() and 0xFFFFFFFFL)
        val width = drawScope.h0((sizeState.value as f5.f_2).c) - strokeWidth
        // Height repeats the width computation from the same c field, so the arc always fits a
        // square box, and both are packed as raw float bits.
        val height = drawScope.h0((sizeState.value as f5.f_2).c) - strokeWidth
        val size = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xFFFFFFFFL)
        val stroke = r3.g_2(strokeWidth, 0.0f, 1, 0, null, 26)
        r3.d_2.y(drawScope, color, -90.0f, sweepAngle, topLeft, size, stroke, 832)
    }
}
