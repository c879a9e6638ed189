/** ImageVector.Builder as the decompiled code makes it (v3.e_2) under the made-up name vector.VectorBuilder; addPath adds a filled path. */
package vector

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.vector.ImageVector

object VectorBuilder {
    operator fun invoke(
        name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
        tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, mask: Int,
    ): ImageVector.Builder = v3.e_2(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor, tintBlendMode, autoMirror, mask)

    fun addPath(builder: ImageVector.Builder, nodes: List<*>, fill: Brush): ImageVector.Builder = v3.e_2.a(builder, nodes, fill)
}
