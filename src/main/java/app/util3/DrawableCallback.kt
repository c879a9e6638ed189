/*
 * A Drawable.Callback that connects a drawable to its DrawableStatePainter. Each invalidation
 * bumps the painter's tick and refreshes its size, and scheduled frames go through a shared,
 * lazily created Handler.
 */
package app.util3

import android.graphics.drawable.Drawable
import android.os.Handler
import androidx.compose.ui.geometry.Size
class DrawableCallback(@JvmField val painter: DrawableStatePainter) : Drawable.Callback {
    override fun invalidateDrawable(drawable: Drawable): Unit {
        painter.invalidateTick.value = (painter.invalidateTick.value as Number).toInt() + 1
        val bounds: Drawable = painter.drawable
        // Intrinsic width and height are packed as float bits, width high and height low. A
        // negative dimension means there is no intrinsic size.
        val bitmapArray: Long = if (bounds.intrinsicWidth >= 0 && bounds.intrinsicHeight >= 0) {
            (java.lang.Float.floatToRawIntBits(bounds.intrinsicWidth.toFloat()).toLong() shl 32) or
                (java.lang.Float.floatToRawIntBits(bounds.intrinsicHeight.toFloat()).toLong() and 0xffffffffL)
        } else {
            // NaN in both halves: size unspecified
            9205357640488583168L
        }
        painter.drawableSize.value = Size(bitmapArray)
    }

    override fun scheduleDrawable(drawable: Drawable, runnable: Runnable, time: Long): Unit {
        ((PainterHandler.mainHandler as Lazy<*>).value as Handler).postAtTime(runnable, time)
    }

    override fun unscheduleDrawable(drawable: Drawable, runnable: Runnable): Unit {
        ((PainterHandler.mainHandler as Lazy<*>).value as Handler).removeCallbacks(runnable)
    }
}
