package app.chat.ui

import android.graphics.Bitmap
import java.util.function.UnaryOperator

class BitmapMapOperator(val bitmap: Bitmap, val n: Int) : UnaryOperator<Any?> {
    override fun apply(t: Any?): Any {
        // Nonzero n expects a Label and mirrors its anchor; zero expects a Stroke.
        return if (this.n != 0) {
            val l: Label = t as Label
            l.copy(anchor = mirrorPoint2(l.anchor, this.bitmap))
        } else {
            val stroke: Stroke = t as Stroke
            Stroke(stroke.points.map {
                mirrorPoint2(it, this.bitmap)
            }, stroke.color, stroke.width)
        }
    }
}
