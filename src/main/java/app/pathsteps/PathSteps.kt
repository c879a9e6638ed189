package app.pathsteps

import androidx.compose.ui.graphics.vector.PathBuilder

/** Runs of an inlined icon's path commands (Compose's PathBuilder), outlined under this name. */
object PathSteps {
    /** Closes the current figure, then a move to (x, y) and a line to (x2, y2). */
    @JvmStatic fun closeMoveLine(path: PathBuilder, x: Float, y: Float, x2: Float, y2: Float) {
        path.close().moveTo(x, y).lineTo(x2, y2)
    }

    /** Lines to (x, y) and to (x2, y2), then closes the figure. */
    @JvmStatic fun lineLineClose(path: PathBuilder, x: Float, y: Float, x2: Float, y2: Float) {
        path.lineTo(x, y).lineTo(x2, y2).close()
    }
}
