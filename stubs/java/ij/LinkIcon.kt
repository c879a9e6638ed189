/** The icon set's "link" icon under the obfuscated name ij.l_2.l(); Material's stands in (see ij.l_2). */
package ij

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Link
import androidx.compose.ui.graphics.vector.ImageVector

fun l_2.l(): ImageVector = Icons.Outlined.Link
