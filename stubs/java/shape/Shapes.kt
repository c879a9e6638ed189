/** RoundedCornerShape under the made-up name shape.Shapes (a2.e_2.b); the radius in dp. */
package shape

import androidx.compose.foundation.shape.RoundedCornerShape

object Shapes {
    fun rounded(radius: Any): RoundedCornerShape = a2.e_2.b(radius)
}
