package app.chat.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.media.MainViewModel
import dev.messenger.core.Media
import dev.messenger.core.StickerItem
import dev.messenger.core.StickerPack

/** A pack's stickers under the name ItemContentRenderer reads them by. */
val StickerPack.items: List<StickerItem> get() = stickers

/** A sticker's picture (its media) under the name ItemContentRenderer reads it by. */
val StickerItem.fileId: Media get() = media

/** [stickerItem] at [size] dp, as ItemContentRenderer's sticker cells call it. */
@Composable
fun stickerItem(vm: MainViewModel, m: Media, size: Int) = stickerItem(vm, m, size.dp)

/** The recent-emoji cell's tap (ItemContentRenderer kind 1): hands [emoji] to [onPick]. */
@Suppress("UNUSED_PARAMETER")
class EmojiPickAction(@JvmField val onPick: (Any?) -> Unit, @JvmField val emoji: String, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() = onPick(emoji)
}

/** A sticker cell's tap (ItemContentRenderer kind 2): hands the [sticker] to [onOpen]. */
@Suppress("UNUSED_PARAMETER")
class StickerOpenAction(@JvmField val kind: Int, @JvmField val onOpen: (Any?) -> Unit, @JvmField val sticker: StickerItem) : () -> Unit {
    override fun invoke() = onOpen(sticker)
}
