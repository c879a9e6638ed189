/** Compose RoundedCornerShapeKt under the obfuscated name a2.e_2; sizes in dp. */
package a2

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

private fun dpOf(size: Any): Dp = if (size is Dp) size else (size as Number).toFloat().dp

object e_2 {
    @JvmField val a: RoundedCornerShape = CircleShape
    /** RoundedCornerShape(size). */
    @JvmStatic fun b(size: Any): RoundedCornerShape = RoundedCornerShape(dpOf(size))
    /** RoundedCornerShape(topStart, topEnd), the bottom corners square (the sheets' shape). */
    @JvmStatic fun c(topStart: Any, topEnd: Any): RoundedCornerShape =
        RoundedCornerShape(topStart = dpOf(topStart), topEnd = dpOf(topEnd), bottomEnd = 0.dp, bottomStart = 0.dp)
}
