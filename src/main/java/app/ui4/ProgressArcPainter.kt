/*
 * Draw callbacks for a progress indicator that read the progress State on each call, paint in the
 * given color, and choose their shape by mode.
 */
package app.ui4

import drawing.DrawScope
import drawing.Stroke
import drawing.drawArc
import drawing.drawRect
import runtime.State
import runtime.*

/** Mode 0 fills using the progress as alpha; the other modes stroke an arc driven by the progress. */
class ProgressArcPainter(val color: Long, val progress: State<*>, val mode: Int) : (Any?) -> Any? {
    override operator fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                val scope = p1 as DrawScope
                // Progress outside 0 to 1 is clamped before it is used as alpha.
                val alpha = (progress.value as Number).toFloat().coerceIn(0.0f, 1.0f)
                drawRect(scope, color, 0L, 0L, alpha, null, 118)
            }
            1 -> {
                val scope = p1 as DrawScope
                // Here progress is an angle: the arc always sweeps 270 degrees and only its start
                // moves.
                val startAngle = (progress.value as Number).toFloat()
                val stroke = Stroke(scope.dpToPx(2), 0.0f, 1, 0, null, 26)
                drawArc(scope, color, startAngle, 270.0f, 0L, 0L, stroke, 880)
            }
            else -> {
                val scope = p1 as DrawScope
                // Progress is raised to at least 0.04 so a small arc stays visible: 0.04 sweeps
                // 14.4 degrees and 0.5 sweeps 180, both starting from -90.
                val displayed = (progress.value as Number).toFloat().coerceAtLeast(0.04f)
                val stroke = Stroke(scope.dpToPx(3), 0.0f, 1, 0, null, 26)
                drawArc(scope, color, -90.0f, displayed * 360.0f, 0L, 0L, stroke, 880)
            }
        }
        return Unit
    }
}
