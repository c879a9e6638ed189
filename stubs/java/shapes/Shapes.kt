/** CircleShape under the made-up name shapes.Shapes (the round handle ItemContentRenderer kind 9 draws). */
package shapes

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.graphics.Shape

object Shapes {
    val iconShape: Shape = CircleShape
}
