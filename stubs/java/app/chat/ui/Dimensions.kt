/** The icon set's "volume off" icon under the obfuscated holder Dimensions.volumeOffIcon() that ChatDropdownMenu calls; Material's stands in. */
package app.chat.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.VolumeOff
import androidx.compose.ui.graphics.vector.ImageVector

object Dimensions {
    @JvmStatic fun volumeOffIcon(): ImageVector = Icons.AutoMirrored.Filled.VolumeOff
}
