/** Compose's ImageVector, its Builder (as vector.VectorBuilder makes it) and the absolute reflective curve node under the made-up package vector. */
package vector

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.vector.ImageVector as RealImageVector

typealias ImageVector = RealImageVector

/** PathNode.ReflectiveCurveTo(x2, y2, x3, y3): the SVG "S" segment. */
typealias CurveSegment = androidx.compose.ui.graphics.vector.PathNode.ReflectiveCurveTo

object ImageVectorBuilder {
    operator fun invoke(
        name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
        tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, mask: Int,
    ): RealImageVector.Builder = VectorBuilder(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor, tintBlendMode, autoMirror, mask)

    fun addPath(builder: RealImageVector.Builder, nodes: List<*>, fill: Brush): RealImageVector.Builder = VectorBuilder.addPath(builder, nodes, fill)
}
