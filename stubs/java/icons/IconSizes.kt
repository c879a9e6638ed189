/** Compose's RoundedCornerShape under the made-up facade name icons.IconSizes: get(n) rounds by n dp. */
package icons

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object IconSizes {
    @JvmStatic fun get(cornerDp: Int): IconSize = IconSize(RoundedCornerShape(cornerDp.dp))
}
