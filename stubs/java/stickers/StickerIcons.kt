/** The "create your own sticker set" icon under the made-up name stickers.StickerIcons; Material's add icon stands in for the set that is not served. */
package stickers

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.ui.graphics.vector.ImageVector

object StickerIcons {
    fun create(): ImageVector = Icons.Filled.Add
}
