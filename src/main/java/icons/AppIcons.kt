package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.ui.graphics.vector.ImageVector

/** The icons SettingsScreens.kt names; the app's own art is missing, so Material's icon of the same meaning stands in. */
object AppIcons {
    val Lock: ImageVector get() = Icons.Filled.Lock
}
