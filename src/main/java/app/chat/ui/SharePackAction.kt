package app.chat.ui

import android.content.Context
import android.content.Intent
import app.media.MainViewModel
import dev.messenger.core.StickerPack

/** The sticker sheet's "Поделиться набором": the system share sheet with the pack's title and its name (the slug a pack is opened by). */
@Suppress("UNUSED_PARAMETER")
class SharePackAction(val context: Context, val pack: StickerPack, val vm: MainViewModel) : () -> Unit {
    override fun invoke() {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, pack.title + "\n" + pack.name)
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
