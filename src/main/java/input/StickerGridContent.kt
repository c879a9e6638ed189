package input

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.currentComposer
import app.chat.ui.StickerPackItemContent
import app.media.MainViewModel
import dev.messenger.core.StickerPack

/**
 * The sticker pack sheet's grid (the first commit's app.ui.LambdaDispatcher2 kind 13, which waits):
 * one cell per sticker, each the first commit's [StickerPackItemContent] sticker cell (its 84 dp
 * tile; a tap sends the sticker through [onStickerPicked] and closes the sheet).
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
class StickerGridContent(
    val pack: StickerPack,
    val onStickerPicked: (Any?) -> Unit,
    val onDismiss: () -> Unit,
    val vm: MainViewModel,
    val kind: Int,
) : (LazyGridScope) -> Unit {
    private val cell = StickerPackItemContent(pack, onStickerPicked as wh.e_2, onDismiss as wh.a_2, vm)

    override fun invoke(grid: LazyGridScope) {
        grid.items(pack.stickers.size) { index -> cell.invoke(this, index, currentComposer, 0) }
    }
}
