/**
 * ImageVector.Builder under the made-up name app.graphics.vector.VectorBuilder: built from the name,
 * the default size in dp and the viewport; addPath adds a path filled with [fill].
 */
package app.graphics.vector

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

typealias VectorBuilder = ImageVector.Builder

fun VectorBuilder(name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float): ImageVector.Builder =
    ImageVector.Builder(name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight)

fun ImageVector.Builder.addPath(nodes: List<PathNode>, fill: Brush): ImageVector.Builder = addPath(nodes, fill = fill)
