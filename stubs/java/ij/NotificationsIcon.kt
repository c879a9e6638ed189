/** The icon set's "bell" icon under the obfuscated name ij.notificationsIcon(); Material's stands in. */
package ij

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.ui.graphics.vector.ImageVector

fun notificationsIcon(): ImageVector = Icons.Outlined.Notifications
