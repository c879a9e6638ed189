/** foundation's CircleShape and RoundedCornerShape under the made-up names app.shape.Shapes and RoundedShape. */
package app.shape

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** A rounded-corner shape (RoundedCornerShape is final, so this hands on to one). */
class RoundedShape(shape: Shape) : Shape by shape

object Shapes {
    @JvmField val CIRCLE: RoundedShape = RoundedShape(CircleShape)
    @JvmStatic fun circle(): RoundedShape = CIRCLE
    /** RoundedCornerShape(radius in dp). */
    @JvmStatic fun rounded(radius: Float): RoundedShape = RoundedShape(RoundedCornerShape(radius.dp))
}
