/**
 * Compose UI's LayoutNodeDrawScope with its CanvasDrawScope (internal) as app.ui.DispatchLambda kind 0
 * (the cursor draw, run only by the library) reads them: a plain declaration.
 */
package node

import androidx.compose.ui.unit.Dp

abstract class NodeDrawScope {
    abstract fun toPx(dp: Dp): Float
    abstract fun drawContent()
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
