/** A merged lambda under the obfuscated name b2.a_2; kind 5 draws a framework Drawable over the DrawScope's size (IconRenderer.drawDrawable). */
package b2

import android.graphics.drawable.Drawable
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas

class a_2(val kind: Int, private val drawable: Drawable) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        val draw = scope as DrawScope
        draw.drawIntoCanvas { canvas ->
            drawable.setBounds(0, 0, draw.size.width.toInt(), draw.size.height.toInt())
            drawable.draw(canvas.nativeCanvas)
        }
        return Unit
    }
}
