/** The icon set's "share" icon under the obfuscated name og.a_2.u(); Material's stands in (see ij.l_2). */
package og

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Share
import androidx.compose.ui.graphics.vector.ImageVector

fun a_2.u(): ImageVector = Icons.Outlined.Share
