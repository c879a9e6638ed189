package o2

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

/**
 * ProgressRing's drawing (the decompiled lambda's [kind] 2): an arc from the top, clockwise, over
 * the animated share ([progress], 0..1) of the circle, in [color] (packed).
 */
class h1_2(private val color: Long, private val progress: State<Float>, val kind: Int) : (Any?) -> Unit {
    override fun invoke(receiver: Any?) {
        val scope = receiver as DrawScope
        val stroke = with(scope) { 2.5.dp.toPx() }
        scope.drawArc(
            color = Color(color.toULong()), startAngle = -90f, sweepAngle = 360f * progress.value.coerceIn(0f, 1f),
            useCenter = false, topLeft = Offset(stroke / 2, stroke / 2),
            size = Size(scope.size.width - stroke, scope.size.height - stroke), style = Stroke(stroke, cap = StrokeCap.Round),
        )
    }
}
