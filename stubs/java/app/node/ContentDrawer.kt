/** Compose's ContentDrawScope under the made-up name app.node.ContentDrawer; canvas.size is the draw size packed (width's bits high, height's low). */
package app.node

import androidx.compose.ui.graphics.drawscope.ContentDrawScope

typealias ContentDrawer = ContentDrawScope

class CanvasSize(val size: Long)

val ContentDrawScope.canvas: CanvasSize
    get() = CanvasSize((size.width.toRawBits().toLong() shl 32) or (size.height.toRawBits().toLong() and 0xffffffffL))
