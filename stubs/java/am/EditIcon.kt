/** The icon set's "edit" icon under the obfuscated name am.a_2.y(); Material's stands in (see ij.l_2). */
package am

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.ui.graphics.vector.ImageVector

fun a_2.y(): ImageVector = Icons.Outlined.Edit
