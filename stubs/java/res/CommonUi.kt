/** Shared UI values under the made-up name res.CommonUi: the lock icon's cache (built on first use, as icon packs cache theirs) and sp. */
package res

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

object CommonUi {
    var lockIcon: ImageVector? = null
    fun sp(value: Int): TextUnit = value.sp
}
