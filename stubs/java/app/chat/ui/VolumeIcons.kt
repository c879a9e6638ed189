/** The icon set's "volume up" icon under the obfuscated holder VolumeIcons.volumeUpIcon() that ChatDropdownMenu calls; Material's stands in. */
package app.chat.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.VolumeUp
import androidx.compose.ui.graphics.vector.ImageVector

object VolumeIcons {
    @JvmStatic fun volumeUpIcon(): ImageVector = Icons.AutoMirrored.Filled.VolumeUp
}
