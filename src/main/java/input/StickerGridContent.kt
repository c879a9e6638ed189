package input

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.media.MainViewModel
import dev.messenger.core.StickerPack

/**
 * The sticker pack sheet's grid: one 84 dp tile per sticker; a tap sends it ([onStickerPicked]) and
 * closes the sheet. The tile shows the sticker's emoji (the app's sticker image is not in the build).
 */
@Suppress("UNUSED_PARAMETER")
class StickerGridContent(
    val pack: StickerPack,
    val onStickerPicked: (Any?) -> Unit,
    val onDismiss: () -> Unit,
    val vm: MainViewModel,
    val kind: Int,
) : (LazyGridScope) -> Unit {
    override fun invoke(grid: LazyGridScope) {
        grid.items(pack.stickers) { sticker ->
            Box(
                Modifier.size(84.dp).clickable { onStickerPicked(sticker.media); onDismiss() },
                contentAlignment = Alignment.Center,
            ) { Text(sticker.emoji, fontSize = 40.sp) }
        }
    }
}
