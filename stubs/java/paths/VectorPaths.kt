/**
 * Compose's PathBuilder as the decompiled icon code drives it (made-up package paths): start is
 * `PathBuilder().moveTo(x, y).lineTo(x1, y1)`, and the arcs take no rotation (the icons' arcs are
 * unrotated, so the real arcTo gets theta 0).
 */
package paths

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

class VectorPath(val builder: PathBuilder) {
    val nodes: List<PathNode> get() = builder.nodes
    fun moveTo(x: Float, y: Float) { builder.moveTo(x, y) }
    fun lineTo(x: Float, y: Float) { builder.lineTo(x, y) }
    fun arcTo(rx: Float, ry: Float, largeArc: Boolean, sweep: Boolean, x: Float, y: Float) {
        builder.arcTo(rx, ry, 0f, largeArc, sweep, x, y)
    }
    fun arcToRelative(rx: Float, ry: Float, largeArc: Boolean, sweep: Boolean, dx: Float, dy: Float) {
        builder.arcToRelative(rx, ry, 0f, largeArc, sweep, dx, dy)
    }
    fun close() { builder.close() }
}

object VectorPaths {
    fun start(x: Float, y: Float, x1: Float, y1: Float): VectorPath = VectorPath(PathBuilder().moveTo(x, y).lineTo(x1, y1))
}
