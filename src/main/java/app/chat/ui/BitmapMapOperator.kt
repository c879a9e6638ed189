package app.chat.ui

import android.graphics.Bitmap
import java.util.function.UnaryOperator

class BitmapMapOperator(val bitmap: Bitmap, val n: Int) : UnaryOperator<Any?> {
    override fun apply(t: Any?): Any {
        // Nonzero n expects a Label and turns its anchor with the bitmap; zero expects a Stroke.
        return if (this.n != 0) {
            val l: Label = t as Label
            l.copy(anchor = rotateOffset(l.anchor, this.bitmap))
        } else {
            val stroke: Stroke = t as Stroke
            Stroke(stroke.points.map {
                rotateOffset(it, this.bitmap)
            }, stroke.color, stroke.width)
        }
    }
}
