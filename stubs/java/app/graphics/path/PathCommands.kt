/**
 * Compose's PathBuilder under the made-up name app.graphics.path.PathCommands. Its constructor takes
 * the default mask the decompiled call passes; arcTo and arcToRelative come without the ellipse
 * rotation (theta), which these paths leave at 0.
 */
package app.graphics.path

import androidx.compose.ui.graphics.vector.PathBuilder

typealias PathCommands = PathBuilder

@Suppress("UNUSED_PARAMETER")
fun PathCommands(mask: Int): PathBuilder = PathBuilder()

fun PathBuilder.arcTo(rx: Float, ry: Float, largeArc: Boolean, sweep: Boolean, x: Float, y: Float): PathBuilder =
    arcTo(rx, ry, 0f, largeArc, sweep, x, y)

fun PathBuilder.arcToRelative(rx: Float, ry: Float, largeArc: Boolean, sweep: Boolean, dx: Float, dy: Float): PathBuilder =
    arcToRelative(rx, ry, 0f, largeArc, sweep, dx, dy)
