/**
 * The icon set's "reply" icon under the obfuscated name ij.l_2.i(). The set (the inlined Phosphor
 * builders) is not served here, so Material's extended icons stand in.
 */
package ij

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Reply
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material.icons.outlined.BatteryFull

object l_2 {
    /** The battery icon of "Не ограничивать в фоне" (NotificationSettingsCard). */
    @JvmStatic fun j(): ImageVector = Icons.Outlined.BatteryFull

    @JvmStatic fun i(): ImageVector = Icons.AutoMirrored.Outlined.Reply
}
