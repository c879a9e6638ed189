package app.device

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Person
import androidx.compose.ui.graphics.vector.ImageVector

/** The private-chats icon ChatSettingsContent names here; the app's own art is missing, so Material's icon of the same meaning stands in. */
object DeviceInfo {
    fun getPrivateChatsIcon(): ImageVector = Icons.Outlined.Person
}
