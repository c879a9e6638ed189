/** Compose vector graphics classes under the obfuscated names (package v3) the decompiled code uses. */
package v3

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

typealias f_2 = ImageVector
typealias n_2 = PathNode.MoveTo
typealias m_2 = PathNode.LineTo
typealias u_2 = PathNode.RelativeLineTo
typealias r_2 = PathNode.RelativeArcTo

/** PathNode.Close under its obfuscated holder. */
object j_2 {
    @JvmField val c: PathNode = PathNode.Close
}

/**
 * ImageVector.Builder as the decompiled code makes it: invoke is the constructor (sizes in dp; the
 * mask's bits 5..7 leave out tint color, blend mode and auto-mirror, which every caller does), a
 * is addPath with a fill.
 */
@Suppress("UNUSED_PARAMETER")
object e_2 {
    operator fun invoke(
        name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
        tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, mask: Int,
    ): ImageVector.Builder = ImageVector.Builder(name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight)

    @JvmStatic fun a(builder: ImageVector.Builder, nodes: List<*>, fill: Brush): ImageVector.Builder =
        builder.addPath(nodes.map { it as PathNode }, fill = fill)
}

/** ImageVector.Builder.build under its obfuscated name. */
fun ImageVector.Builder.b(): ImageVector = build()
