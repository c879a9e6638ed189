/**
 * Compose's vector PathBuilder under the name ChatSettingsContent uses. Its arcs take no rotation
 * (always 0) and its nodes can be added to directly, so it is a small builder of the real
 * PathNodes rather than an alias; the int argument is the decompiled default-argument mask.
 */
package app.api

import androidx.compose.ui.graphics.vector.PathNode

@Suppress("UNUSED_PARAMETER")
class PathBuilder(mask: Int) {
    @JvmField val nodes = mutableListOf<PathNode>()
    fun moveTo(x: Float, y: Float) { nodes.add(PathNode.MoveTo(x, y)) }
    fun curveTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) { nodes.add(PathNode.CurveTo(x1, y1, x2, y2, x3, y3)) }
    fun curveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) { nodes.add(PathNode.RelativeCurveTo(dx1, dy1, dx2, dy2, dx3, dy3)) }
    fun reflectiveCurveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float) { nodes.add(PathNode.RelativeReflectiveCurveTo(dx1, dy1, dx2, dy2)) }
    fun arcTo(rx: Float, ry: Float, large: Boolean, sweep: Boolean, x: Float, y: Float) { nodes.add(PathNode.ArcTo(rx, ry, 0f, large, sweep, x, y)) }
    fun arcToRelative(rx: Float, ry: Float, large: Boolean, sweep: Boolean, dx: Float, dy: Float) { nodes.add(PathNode.RelativeArcTo(rx, ry, 0f, large, sweep, dx, dy)) }
    fun lineTo(x: Float, y: Float) { nodes.add(PathNode.LineTo(x, y)) }
    fun verticalLineTo(y: Float) { nodes.add(PathNode.VerticalTo(y)) }
    fun verticalLineToRelative(dy: Float) { nodes.add(PathNode.RelativeVerticalTo(dy)) }
    fun horizontalLineTo(x: Float) { nodes.add(PathNode.HorizontalTo(x)) }
    fun horizontalLineToRelative(dx: Float) { nodes.add(PathNode.RelativeHorizontalTo(dx)) }
    fun lineToRelative(dx: Float, dy: Float) { nodes.add(PathNode.RelativeLineTo(dx, dy)) }
    fun close() { nodes.add(PathNode.Close) }
}
