/** The icon set's "report" icon under the obfuscated name a.a_2.o(); Material's stands in (see ij.l_2). */
package a

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Flag
import androidx.compose.ui.graphics.vector.ImageVector

object a_2 {
    @JvmStatic fun o(): ImageVector = Icons.Outlined.Flag
}
