package deviceicons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Devices
import androidx.compose.ui.graphics.vector.ImageVector

/** The "Устройства" row's icon; the app's own art is missing, so Material's icon of the same meaning stands in. */
object DevicesIcon {
    fun get(): ImageVector = Icons.Outlined.Devices
}
