/**
 * material3's indeterminate CircularProgressIndicator under the made-up name material.ProgressIndicators
 * (o2.c2_2.a); mask bit 0 leaves out the modifier and bit 2 the stroke width (4 dp, its default).
 */
package material

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object ProgressIndicators {
    fun circular(
        modifier: Modifier?, color: Any, strokeWidth: Float, trackColor: Long, strokeCap: Int, gapSize: Float,
        composer: Composer, changed: Int, mask: Int,
    ) = o2.c2_2.a(
        if (mask and 1 != 0) Modifier else modifier ?: Modifier, color, if (mask and 4 != 0) 4f else strokeWidth,
        trackColor, strokeCap, gapSize, composer, changed, mask,
    )
}
