/** Color.Companion's named colors under the made-up name graphics.Colors. */
package graphics

import androidx.compose.ui.graphics.Color

object Colors {
    val transparent: Color = Color.Transparent
}
