/** The start of an inlined icon's path (a builder with its first move) under the made-up name app.paths.Paths. */
package app.paths

import app.api.PathBuilder

object Paths {
    @JvmStatic fun startPath(x: Float, y: Float): PathBuilder = PathBuilder(0).apply { moveTo(x, y) }
}
