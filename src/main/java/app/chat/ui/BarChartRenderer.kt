/*
 * Draws one fully rounded bar per value into a Compose DrawScope, spaced evenly across the width.
 * Each value, read as a float, scales the bar's height above a 4 dp minimum. Bars whose position
 * lies before the given fraction take the active color, and the rest take the inactive one.
 */
package app.chat.ui

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.unit.dp

internal class BarChartRenderer(
    private val values: List<Number>,
    private val fraction: Float,
    private val colorActive: Color,
    private val colorInactive: Color,
) : (androidx.compose.ui.graphics.drawscope.DrawScope) -> Unit {
    override fun invoke(scope: androidx.compose.ui.graphics.drawscope.DrawScope) = with(scope) {
        val itemCount = values.size
        val gap = 2.dp.toPx()
        // Width is shared after subtracting 2 dp gaps between bars; e.g. width 100 px, five bars
        // and 4 px gaps give (100 - 16) / 5 = 16.8 px each.
        val barWidth = (size.width - (itemCount - 1) * gap) / itemCount
        val adjustedWidth = barWidth.coerceAtLeast(1f)
        for ((idx, value) in values.withIndex()) {
            val v = value.toFloat()
            val minHeight = 4.dp.toPx()
            // Bar height scales with the value on top of a minimum height, centered vertically.
            val barHeight = (size.height - 4.dp.toPx()) * v + minHeight
            val x = (adjustedWidth + gap) * idx
            // A bar is active when idx / itemCount is below fraction; with 10 bars and fraction
            // 0.35, bars 0 to 3 are active.
            val active = (idx.toFloat() / itemCount) < fraction
            val fillColor = if (active) colorActive else colorInactive
            val offsetY = (size.height - barHeight) / 2f
            // Half the width as radius makes both ends fully round.
            val radius = adjustedWidth / 2f
            drawRoundRect(
                color = fillColor,
                topLeft = Offset(x, offsetY),
                size = Size(adjustedWidth, barHeight),
                cornerRadius = CornerRadius(radius, radius),
                style = Fill,
            )
        }
    }
}
