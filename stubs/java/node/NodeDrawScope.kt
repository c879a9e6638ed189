/**
 * Compose UI's LayoutNodeDrawScope (a ContentDrawScope) with its CanvasDrawScope (internal) as
 * app.ui.DispatchLambda kind 0 (the cursor draw) and app.payment.DispatchLambda2 kind 21 read them,
 * run only by the library: a plain declaration.
 */
package node

import androidx.compose.ui.unit.Dp

abstract class NodeDrawScope : androidx.compose.ui.graphics.drawscope.ContentDrawScope {
    @JvmName("toPxOf") fun toPx(dp: Dp): Float = dp.toPx()
    abstract val canvasScope: CanvasScope

    class CanvasScope {
        val context: Context get() = throw UnsupportedOperationException("Compose UI internal")
        var strokePaint: graphics.PaintHandle? = null
        fun size(): Long = throw UnsupportedOperationException("Compose UI internal")
    }

    class Context {
        val canvas: Canvas get() = throw UnsupportedOperationException("Compose UI internal")
    }

    class Canvas {
        fun drawLine(from: Long, to: Long, paint: graphics.PaintHandle): Unit = throw UnsupportedOperationException("Compose UI internal")
    }
}
