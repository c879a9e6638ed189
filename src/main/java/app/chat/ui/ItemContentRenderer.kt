/*
 * Supplies the per-index content lambda for lazy lists in four layouts chosen by kind. The two
 * constructors fill the same untyped fields with different roles, and each branch casts them back.
 * Kind 0 expects a view model, a chat list and a callback. Kind 1 expects a query string,
 * AppColors and a pick callback. The sticker kinds expect a pack and a view model, plus a callback
 * or a palette. Click and semantics objects are kept with remember, keyed on their inputs, so they
 * stay the same across recompositions.
 */
package app.chat.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.channels.ChannelItemAction
import app.emoji.EmojiImage
import app.emoji.spellOut
import app.media.MainViewModel
import app.settings.SettingsStore
import app.stickers.StickerItemAction
import app.theme.Clickable
import app.theme.AppColors
import app.chat.ui.BoostSection.ChannelItem
import dev.messenger.core.Chat
import dev.messenger.core.StickerItem
import dev.messenger.core.StickerPack

// Item content for lazy lists: kind 0 a chat row, kind 1 a recent emoji, kind 2 a sticker, other kinds a sticker with its emoji.
class ItemContentRenderer : @androidx.compose.runtime.Composable (Any?, Any?) -> Unit {
    val kind: Int
    val context: Any?
    val items: Any?
    val callback: Any?

    constructor(kind: Int, context: Any?, items: Any?, callback: (Any?) -> Unit) {
        this.kind = kind
        this.context = context
        this.items = items
        this.callback = callback
    }

    /**
     * Its callback is Any?, so the last branch can pass AppColors through it.
     */
    constructor(pack: StickerPack, callback: Any?, viewModel: MainViewModel, kind: Int) {
        this.kind = kind
        this.items = pack
        this.callback = callback
        this.context = viewModel
    }

    @Suppress("UNCHECKED_CAST")
    @androidx.compose.runtime.Composable
    override fun invoke(p1: Any?, p2: Any?) {
        // p2 is the item index; p1 is never read.
        val index = p2 as Int
        when (kind) {
            0 -> {
            val viewModel = context as MainViewModel
            val list = items as List<Chat>
            val onOpen = callback as (Any?) -> Unit
            val chat = list.get(index)
            // The action is rebuilt when the callback, the list or the index changes.
            val openAction = androidx.compose.runtime.remember(onOpen, list, index) {
                ChannelItemAction(onOpen, list, index, 3)
            }
            // ChannelItem receives a 1-based position, so index 0 is passed as 1.
            ChannelItem(viewModel, chat, (index + 1), openAction)
            }
            1 -> {
            val query1 = context as String
            val palette1 = items as AppColors
            val onPick = callback as (Any?) -> Unit
            // The emoji is read from the stored recent list by index, so index must be below that
            // list's size.
            val cell1 = spellOut(SettingsStore.recentEmoji.get(index))
            val pickAction = androidx.compose.runtime.remember(onPick, cell1) {
                EmojiPickAction(onPick, cell1, 3)
            }
            Box(
                modifier = Modifier.size(56.dp).clip(RoundedCornerShape(14.dp)).background(color = (if (cell1 == query1) {
                    palette1.selection
                } else {
                    Color.Transparent
                }), shape = RectangleShape).clickable(onClick = pickAction),
                contentAlignment = Alignment.Center,
            ) {
                EmojiImage(cell1, 40)
            }
            }
            2 -> {
            val pack = items as StickerPack
            val onOpen = callback as (Any?) -> Unit
            val view = context as MainViewModel
            // The pack element is cast to StickerItem; any other type throws.
            val sticker = pack.items.get(index) as StickerItem
            val openAction = androidx.compose.runtime.remember(onOpen, sticker) {
                StickerOpenAction(17, onOpen, sticker)
            }
            Box(
                modifier = Modifier.size(76.dp).clip(RoundedCornerShape(16.dp))
                    .Clickable(pressedScale = 0.9f, onClick = openAction),
                contentAlignment = Alignment.Center,
            ) {
                stickerItem(view, sticker.fileId, 64)
            }
            }
            else -> {
            val pack = items as StickerPack
            val palette = callback as AppColors
            val view = context as MainViewModel
            val sticker = pack.items.get(index) as StickerItem
            // Semantics properties are remembered per sticker and applied with mergeDescendants
            // false.
            val stickerSemantics = androidx.compose.runtime.remember(sticker) {
                StickerItemAction(16, sticker)
            }
            Box(
                modifier = Modifier.size(92.dp).clip(RoundedCornerShape(20.dp))
                    .background(palette.surface, RectangleShape)
                    .semantics(mergeDescendants = false, properties = stickerSemantics),
                contentAlignment = Alignment.Center,
            ) {
                stickerItem(view, sticker.fileId, 76)
                // The emoji text sits in the bottom-end corner, over the 76-size sticker, inside
                // the 92dp box.
                androidx.compose.material3.Text(
                    text = sticker.emoji,
                    modifier = Modifier.align(Alignment.BottomEnd).padding(4.dp),
                    fontSize = 15.sp,
                )
            }
            }
        }
    }
}
