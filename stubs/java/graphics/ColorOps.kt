/** Color.copy(alpha) under the made-up name graphics.ColorOps. */
package graphics

import androidx.compose.ui.graphics.Color

object ColorOps {
    fun copyAlpha(color: Color, alpha: Float): Color = color.copy(alpha = alpha)
}
