/** Material's icon getters under the obfuscated name wl.r_2; only the called ones. */
package wl

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.KeyboardArrowRight
import androidx.compose.ui.graphics.vector.ImageVector

object r_2 {
    /** The row's chevron. */
    @JvmStatic fun l(): ImageVector = Icons.AutoMirrored.Rounded.KeyboardArrowRight
}
