package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import app.theme.AppColors
import app.ui.theme.AppText
import dev.messenger.core.StickerPack

/** A sticker pack's title over its stickers in the picker (DispatchLambda kind 9, [kind] 18 the call site's); a tap opens the pack ([onOpen]). */
class PackHeaderLambda(val pack: StickerPack, val palette: AppColors, val onOpen: (Any?) -> Any?, val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        (packTitle as ComposableLambda).invoke(pack, palette, { onOpen(pack); Unit }, composer as Composer, 0)
        return Unit
    }
}

private val packTitle: @Composable (StickerPack, AppColors, () -> Unit) -> Unit = { pack, palette, onClick ->
    Text(pack.title, color = palette.ink, style = AppText.title, modifier = Modifier.clickable(onClick = onClick))
}
