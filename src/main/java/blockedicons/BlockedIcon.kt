package blockedicons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Block
import androidx.compose.ui.graphics.vector.ImageVector

/** The "Заблокированные" row's icon; the app's own art is missing, so Material's icon of the same meaning stands in. */
object BlockedIcon {
    fun get(): ImageVector = Icons.Outlined.Block
}
