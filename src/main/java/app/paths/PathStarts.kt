package app.paths

import androidx.compose.ui.graphics.vector.PathBuilder

/**
 * The first commands of an inlined icon's path (Compose's PathBuilder), outlined under this name
 * (BotScreenLambda's Phosphor icons): the rest of the path is added to the builder returned.
 */
object PathStarts {
    /** A path starting with a move to (x, y). */
    @JvmStatic fun moveTo(x: Float, y: Float): PathBuilder = PathBuilder().moveTo(x, y)

    /** A path starting with a move to (x, y) and a line to (x2, y2). */
    @JvmStatic fun moveLine(x: Float, y: Float, x2: Float, y2: Float): PathBuilder = PathBuilder().moveTo(x, y).lineTo(x2, y2)

    /** A path starting with a move to (x, y) and a line by (dx, dy). */
    @JvmStatic fun moveLineRelative(x: Float, y: Float, dx: Float, dy: Float): PathBuilder =
        PathBuilder().moveTo(x, y).lineToRelative(dx, dy)
}
