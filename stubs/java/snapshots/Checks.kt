/** The end of DrawScope.withTransform, inlined into AnimatedFloatLambda kind 0: restore the canvas and the size. */
package snapshots

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawContext

object Checks {
    fun restore(context: DrawContext, size: Long) {
        context.canvas.restore()
        context.size = Size(size)
    }
}
