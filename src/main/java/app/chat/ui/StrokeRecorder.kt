/*
 * Records a freehand stroke: each drag event appends the pointer position to the list in
 * pointsState, clamped to the source bitmap by StrokeCanvasKt.clampToBitmap.
 */
package app.chat.ui

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

internal class StrokeRecorder(
    private val offsetX: Float,
    private val offsetY: Float,
    private val radius: Float,
    private val source: Bitmap,
    private val pointsState: MutableState<List<Offset>>,
) : (PointerInputChange, Offset) -> Unit {
    override fun invoke(ch: PointerInputChange, dragAmount: Offset) {
        val points = pointsState.value
        val point = StrokeCanvasKt.clampToBitmap(offsetX, offsetY, source, radius, ch.position)
        // A new list is stored, so the state sees a change.
        pointsState.value = points + point
    }
}
