/**
 * The icon set's getters under the obfuscated name yh.a_2: w, the round-note mode's icon in the
 * composer's mic (MicToggleTransition). The set's own video-camera vector is not in the tree;
 * Material's Videocam stands in.
 */
package yh

import androidx.compose.material.icons.outlined.Savings
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Videocam
import androidx.compose.ui.graphics.vector.ImageVector

object a_2 {
    /** The cache slot for the "File" icon the attach sheet builds on first use. */
    @JvmField var f: ImageVector? = null

    /** The apples (the app's coins) icon of the settings card; Material's stands in. */
    @JvmStatic fun x(): ImageVector = Icons.Outlined.Savings

    @JvmStatic fun w(): ImageVector = Icons.Outlined.Videocam
}
