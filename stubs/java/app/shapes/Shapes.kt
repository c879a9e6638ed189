/** Foundation's shapes under the made-up name app.shapes.Shapes: circle is CircleShape. */
package app.shapes

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.graphics.Shape

object Shapes {
    val circle: Shape = CircleShape
}
