package c3

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/**
 * MessageActionsSheet's "Копировать" (a multi-kind click lambda under the obfuscated name c3.b_2;
 * kind 20 is this one): the message text goes to the clipboard, then [onCopy] runs.
 */
fun b_2(context: Context, text: String, onCopy: wh.a_2, kind: Int): () -> Any? = {
    context.getSystemService(ClipboardManager::class.java)?.setPrimaryClip(ClipData.newPlainText("", text))
    onCopy.invoke()
}

/**
 * The sticker pack grid's tap on a cell (StickerPackItemContent mode 2; kind 23 of the same
 * click lambda): the sticker's media goes to [onPick], then the sheet closes through [onDismiss].
 */
@Suppress("UNUSED_PARAMETER")
fun b_2(onPick: wh.e_2, item: dev.messenger.core.StickerItem, onDismiss: wh.a_2?, kind: Int): () -> Any? = {
    onPick.invoke(item.media)
    onDismiss?.invoke()
}
