package app.ui.icons.settings

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.ui.graphics.vector.ImageVector

/** Outline icons of the settings; the app's own art is missing, so Material's outlined icon stands in. */
object SettingsIcons {
    val settings: ImageVector get() = Icons.Outlined.Settings
}
