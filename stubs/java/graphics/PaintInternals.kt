/**
 * Compose UI's paint (AndroidPaint, its setters under obfuscated names) and brush application as
 * app.ui.DispatchLambda kind 0 (the cursor draw, run only by the library) uses them: plain declarations.
 */
package graphics

class FillSource {
    fun applyTo(alpha: Float, size: Long, paint: PaintHandle): Unit = throw UnsupportedOperationException("Compose UI internal")
}

object Paints {
    /**
     * Throws here; Compose UI's Paint() returns a new Android-backed paint.
     */
    fun create(): PaintHandle = throw UnsupportedOperationException("Compose UI internal")
}

/**
 * Every member throws here, whereas Compose UI's paint reads and writes its wrapped
 * android.graphics.Paint.
 */
class PaintHandle {
    val nativePaint: android.graphics.Paint get() = throw UnsupportedOperationException("Compose UI internal")
    val colorFilter: Any? get() = throw UnsupportedOperationException("Compose UI internal")
    val blendMode: Int get() = throw UnsupportedOperationException("Compose UI internal")
    fun setStyle(style: Int): Unit = throw UnsupportedOperationException("Compose UI internal")
    fun setColorFilter(filter: Any?): Unit = throw UnsupportedOperationException("Compose UI internal")
    fun setBlendMode(mode: Int): Unit = throw UnsupportedOperationException("Compose UI internal")
    fun setStrokeWidth(width: Float): Unit = throw UnsupportedOperationException("Compose UI internal")
    fun getStrokeCap(): Int = throw UnsupportedOperationException("Compose UI internal")
    fun setStrokeCap(cap: Int): Unit = throw UnsupportedOperationException("Compose UI internal")
    fun getStrokeJoin(): Int = throw UnsupportedOperationException("Compose UI internal")
    fun setStrokeJoin(join: Int): Unit = throw UnsupportedOperationException("Compose UI internal")
    fun setPathEffect(effect: Any?): Unit = throw UnsupportedOperationException("Compose UI internal")
    fun setFilterQuality(quality: Int): Unit = throw UnsupportedOperationException("Compose UI internal")
}
