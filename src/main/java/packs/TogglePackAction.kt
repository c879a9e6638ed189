package packs

import android.content.Context
import androidx.compose.runtime.MutableState
import app.media.MainViewModel
import dev.messenger.core.StickerPack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The sticker sheet's add/remove toggle: installs the pack or removes it, and the sheet shows the pack as the server returns it. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class TogglePackAction(
    val scope: CoroutineScope,
    val loading: MutableState<*>,
    val vm: MainViewModel,
    val pack: StickerPack,
    val context: Context,
    val packState: MutableState<*>,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val busy = loading as MutableState<Boolean>
        if (busy.value) return
        busy.value = true
        scope.launch {
            try {
                val updated = if (pack.installed) vm.removeStickerPack(context, pack) else vm.installStickerPack(context, pack)
                if (updated != null) (packState as MutableState<StickerPack?>).value = updated
            } finally {
                busy.value = false
            }
        }
    }
}
