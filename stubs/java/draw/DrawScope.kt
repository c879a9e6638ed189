/**
 * Compose UI's DrawScope as decompiled Java reaches it (toPx of a Dp, drawCircle$default), under the
 * made-up name draw.DrawScope; only app.ui.ActionHandler kind 1 (run only by the library) uses it.
 * A plain declaration.
 */
package draw

abstract class DrawScope {
    abstract fun toPx(dp: Float): Float

    companion object {
        @Suppress("UNUSED_PARAMETER")
        @JvmStatic fun drawCircleDefault(scope: DrawScope, color: Long, radius: Float, center: Long, mask: Int): Unit =
            throw UnsupportedOperationException("Compose UI internal")
    }
}
