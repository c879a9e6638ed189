/** The icon set's "delete" icon under the obfuscated name j.a_2.x(); Material's stands in (see ij.l_2). */
package j

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.ui.graphics.vector.ImageVector

fun a_2.x(): ImageVector = Icons.Outlined.Delete
