/**
 * The icon set's getters under the obfuscated name yh.a_2: w, the round-note mode's icon in the
 * composer's mic (MicToggleTransition). The set's own video-camera vector is not in the tree;
 * Material's Videocam stands in.
 */
package yh

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Videocam
import androidx.compose.ui.graphics.vector.ImageVector

object a_2 {
    @JvmStatic fun w(): ImageVector = Icons.Outlined.Videocam
}
