package components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.level.Components

/** app.level's round avatar under the name the chat card (StickerPackItemContent) calls, the size in dp as a Float. */
object Avatars {
    /** [Components.UserAvatar]: mask bits 8, 16 and 32 leave online, the modifier and the image at their defaults. */
    @JvmStatic fun avatar(
        name: String, id: Long, size: Float, online: Boolean, modifier: Modifier?, imageUrl: String?,
        composer: Composer, changed: Int, mask: Int,
    ) = Components.UserAvatar(name, id, size, online, modifier, imageUrl, composer, changed, mask)
}
