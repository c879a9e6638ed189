/** Foundation's RoundedCornerShape(percent) under the made-up name shape.roundedCornerShape. */
package shape

import androidx.compose.foundation.shape.RoundedCornerShape

fun roundedCornerShape(percent: Int): RoundedCornerShape = RoundedCornerShape(percent)
