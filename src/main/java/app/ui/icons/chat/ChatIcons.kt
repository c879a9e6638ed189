package app.ui.icons.chat

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Chat
import androidx.compose.ui.graphics.vector.ImageVector

/** Chat icons; the app's filled chat bubble is missing, so Material's filled chat icon stands in for the selected chats tab. */
object ChatIcons {
    val selectedChats: ImageVector get() = Icons.AutoMirrored.Filled.Chat
}
