/** RoundedCornerShape under the made-up name shape.RoundedShapes: rounded takes the radius in dp, pill is the 50% shape. */
package shape

import androidx.compose.foundation.shape.RoundedCornerShape

object RoundedShapes {
    val pill: RoundedCornerShape = RoundedCornerShape(50)
    fun rounded(radius: Float): RoundedCornerShape = Shapes.rounded(radius)
}
