/** RectangleShape and Color(Long) under the made-up name app.graphics.GraphicsDefaults (a colour packed as Java sees a Color). */
package app.graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object GraphicsDefaults {
    @JvmField val RECTANGLE: Shape = RectangleShape
    /** Color(argb): the packed value of a 0xAARRGGBB colour. */
    @JvmStatic fun colorOf(argb: Long): Long = Color(argb).value.toLong()
}
