package app.ui.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.ui.graphics.vector.ImageVector

/** Filled icons (a selected tab); the app's own art is missing, so Material's filled icon stands in. */
object FilledIcons {
    val settings: ImageVector get() = Icons.Filled.Settings
}
