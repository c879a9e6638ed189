/** Foundation's BorderStroke under the made-up name graphics.BorderStroke: Default is the 1dp sign-in blue line of the "VK" badge. */
package graphics

import androidx.compose.foundation.BorderStroke as RealBorderStroke
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object BorderStroke {
    @JvmField val Default = RealBorderStroke(1.dp, Color(0xFF0077FF))
}
