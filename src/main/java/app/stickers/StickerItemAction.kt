package app.stickers

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import dev.messenger.core.StickerItem

/** A sticker cell's semantics (app.chat.ui.ItemContentRenderer kind 3): the cell reads as its sticker's emoji. */
@Suppress("UNUSED_PARAMETER")
class StickerItemAction(@JvmField val kind: Int, @JvmField val sticker: StickerItem) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = sticker.emoji
    }
}
