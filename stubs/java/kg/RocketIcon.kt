/** The icon set's "rocket" icon (boost) under the obfuscated name kg.a_2.d0(); Material's stands in (see ij.l_2). */
package kg

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.RocketLaunch
import androidx.compose.ui.graphics.vector.ImageVector

fun a_2.d0(): ImageVector = Icons.Outlined.RocketLaunch
