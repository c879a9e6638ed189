/** The end of Compose's inline DrawScope.clipPath/withTransform under the obfuscated name g3.v_2.t: restore the canvas and the context's size saved before. */
package g3

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawContext

object v_2 {
    fun t(context: DrawContext, previousSize: Long) {
        context.canvas.restore()
        context.size = Size(Float.fromBits((previousSize shr 32).toInt()), Float.fromBits(previousSize.toInt()))
    }
}
