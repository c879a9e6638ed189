/** Compose graphics' Color(packed ARGB) and RectangleShape under the made-up name graphics.GraphicsHelpers. */
package graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object GraphicsHelpers {
    val rectangleShape: Shape get() = RectangleShape
    fun color(argb: Long): Color = Color(argb)
}
