/** Compose graphics top-level values (ColorKt, RectangleShapeKt) under the made-up name graphics.Graphics. */
package graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object Graphics {
    /** Color(Long): the color from its ARGB value. */
    fun color(argb: Long): Color = Color(argb)
    val rectangle: Shape = RectangleShape
}
