package screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.chat.ui.stickerItem
import app.level.ActionButton
import app.media.MainViewModel
import app.theme.AppColors
import app.theme.Dimens
import app.ui.theme.AppText
import dev.messenger.core.StickerPack
import model.EmojiCatalog

/**
 * The sticker and emoji picker's grid sections (app.ui.DispatchLambda kind 9): a section heading
 * spans the whole row, as stickerPacksGrid's pack titles do.
 */
object GridSections {
    @Suppress("UNCHECKED_CAST")
    fun header(scope: LazyGridScope, content: ComposableLambda) =
        scope.item(span = { GridItemSpan(maxLineSpan) }, content = content as @Composable LazyGridItemScope.() -> Unit)
}

/** The picker's sticker cell ([kind] 2, the call site's): the pack's sticker at the cell's index; a tap picks its media. */
class StickerCellLambda(val pack: StickerPack, val onSelect: (Any?) -> Any?, val vm: MainViewModel, val kind: Int) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        val media = pack.stickers[index as Int].media
        (stickerCell as ComposableLambda).invoke(media, { onSelect(media) }, vm, composer as Composer, 0)
        return Unit
    }
}

private val stickerCell: @Composable (dev.messenger.core.Media, () -> Unit, MainViewModel) -> Unit = { media, onClick, vm ->
    Box(Modifier.clickable(onClick = onClick)) { stickerItem(vm, media, 64.dp) }
}

/** The heading over the picker's emoji ([kind] 2, the call site's). */
class EmojiHeaderLambda(val palette: AppColors, val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        (emojiHeader as ComposableLambda).invoke(palette, composer as Composer, 0)
        return Unit
    }
}

private val emojiHeader: @Composable (AppColors) -> Unit = { palette ->
    Text("Эмодзи", color = palette.ink, style = AppText.title, modifier = Modifier.padding(vertical = Dimens.xs))
}

/** The picker's emoji cell ([kind] 1, the call site's): the emoji at the cell's index; a tap picks it. */
class EmojiCellLambda(val kind: Int, val onSelect: (Any?) -> Any?) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        val emoji = EmojiCatalog.emojis[index as Int]
        (emojiCell as ComposableLambda).invoke(emoji, { onSelect(emoji) }, composer as Composer, 0)
        return Unit
    }
}

private val emojiCell: @Composable (String, () -> Unit) -> Unit = { emoji, onClick ->
    Box(Modifier.size(48.dp).clickable(onClick = onClick), contentAlignment = Alignment.Center) { Text(emoji, fontSize = 26.sp) }
}

/** The bot list's last row ([kind] 0, the call site's): "Новый бот" opens the new bot sheet ([sheetOpen]). */
class ListFooterLambda(val sheetOpen: MutableState<Any?>, val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        (listFooter as ComposableLambda).invoke(sheetOpen, composer as Composer, 0)
        return Unit
    }
}

private val listFooter: @Composable (MutableState<Any?>) -> Unit = { sheetOpen ->
    ActionButton("Новый бот", onClick = { sheetOpen.value = true }, Modifier.fillMaxWidth().padding(vertical = Dimens.md))
}
