/*
 * Drag handler for a crop frame. While a rectangle exists, it moves the corner chosen by
 * activeHandle to the pointer's current position after MediaCaptionUtils.transformOffset, keeps
 * the opposite corner fixed, and writes the new Rect back to cropRect. It uses the pointer's
 * absolute position, not dragAmount.
 */
package app.chat.ui

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.pointer.PointerInputChange

class CropDragLambda(
    val bitmap: Bitmap,
    val cropRect: MutableState<Rect?>,
    val viewWidth: Float,
    val viewHeight: Float,
    val scale: Float,
    val activeHandle: MutableState<Int>,
) : (PointerInputChange, Offset) -> Unit {

    override fun invoke(change: PointerInputChange, dragAmount: Offset) {
        val value = cropRect.value
        if (value != null) {
            val bottom = value.bottom
            val right = value.right
            val top = value.top
            val left = value.left
            val point = MediaCaptionUtils.transformOffset(viewWidth, viewHeight, bitmap, scale, change.position)
            // Each side stays at least a tenth of the bitmap's larger dimension.
            val minSize = Math.max(bitmap.width, bitmap.height) / 10.0f
            var updated = value
            // Handles 0 to 3 are top-left, top-right, bottom-left and bottom-right. Example: a
            // 2000×1000 bitmap gives a minSize of 200, so handle 0 with right at 1500 and point.x
            // at 1400 yields left 1300. Any other handle value writes the rect back unchanged.
            when (activeHandle.value) {
                0 -> updated = Rect(Math.min(point.x, right - minSize), Math.min(point.y, bottom - minSize), right, bottom)
                1 -> updated = Rect(left, Math.min(point.y, bottom - minSize), Math.max(point.x, minSize + left), bottom)
                2 -> updated = Rect(Math.min(point.x, right - minSize), top, right, Math.max(point.y, minSize + top))
                3 -> updated = Rect(left, top, Math.max(point.x, left + minSize), Math.max(point.y, minSize + top))
            }
            cropRect.value = updated
        }
    }
}
