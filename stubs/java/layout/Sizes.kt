/** SizeKt under the made-up name layout.Sizes; sizes in dp. */
package layout

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object Sizes {
    /** Modifier.fillMaxWidth(). */
    val fillWidth: Modifier = Modifier.fillMaxWidth()
    fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
    fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)
    fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)
    fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
    /** Modifier.widthIn(min, max); mask bit 0 leaves out min, bit 1 max. */
    fun minWidth(modifier: Modifier, min: Float, max: Float, mask: Int): Modifier =
        modifier.widthIn(if (mask and 1 != 0) Dp.Unspecified else min.dp, if (mask and 2 != 0) Dp.Unspecified else max.dp)
    /** Modifier.heightIn(min, max); mask bit 0 leaves out min, bit 1 max. */
    fun minHeight(modifier: Modifier, min: Float, max: Float, mask: Int): Modifier =
        modifier.heightIn(if (mask and 1 != 0) Dp.Unspecified else min.dp, if (mask and 2 != 0) Dp.Unspecified else max.dp)
}
