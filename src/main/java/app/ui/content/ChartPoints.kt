package app.ui.content

import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Where a stats chart's point [index] of [values] lies across the canvas: the first at the left
 * edge, the last at the right, evenly between; a single point sits at the left edge.
 */
fun calcPointX(values: List<Float>, draw: DrawScope, index: Int): Float =
    if (values.size > 1) draw.size.width * index / (values.size - 1) else 0f

/**
 * Where [value] lies down the canvas: [maximum] on the top grid line ([padding] from the top),
 * [minimum] on the bottom one; [span] is the range the caller keeps non-zero for a flat series.
 */
@Suppress("UNUSED_PARAMETER")
fun calcPointY(maximum: Float, minimum: Float, draw: DrawScope, padding: Float, span: Float, value: Float): Float =
    padding + (draw.size.height - padding * 2) * (maximum - value) / span
