/** The icon set's "devices" icon under the obfuscated name mb.devicesIcon(); Material's stands in. */
package mb

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Devices
import androidx.compose.ui.graphics.vector.ImageVector

fun devicesIcon(): ImageVector = Icons.Outlined.Devices
