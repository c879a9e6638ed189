/** ColorKt's Color(Long) under the made-up name app.graphics.ColorMath: an ARGB value as a Color. */
package app.graphics

import androidx.compose.ui.graphics.Color

object ColorMath {
    fun color(argb: Long): Color = Color(argb)
}
