/** The icon set's "info" icon under the obfuscated holder VersionInfo.infoIcon() that ChatDropdownMenu calls; Material's stands in. */
package app.chat.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.ui.graphics.vector.ImageVector

object VersionInfo {
    @JvmStatic fun infoIcon(): ImageVector = Icons.Filled.Info
}
