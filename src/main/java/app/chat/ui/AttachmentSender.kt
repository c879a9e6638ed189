/*
 * Routes a two-argument callback to one of three MainViewModel send calls for one chat, casting
 * the untyped arguments by kind. Each branch reads the pending reply target, sends with it, then
 * clears it and bumps the send counter.
 */
package app.chat.ui

import android.net.Uri
import app.media.MainViewModel
import java.io.File

// kind 0 sends a picked video, kind 1 a picked file, any other kind a recorded video note.
class AttachmentSender(
    val viewModel: MainViewModel,
    val chatId: Long,
    val replyTarget: androidx.compose.runtime.MutableState<Long?>,
    val sendCounter: androidx.compose.runtime.MutableIntState,
    val kind: Int,
) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
            // A different argument type throws ClassCastException, and p2 must be a non-null
            // String here.
            val cUri = p1 as Uri
            val cCap = p2 as String
            val cReply3 = replyTarget.value
            viewModel.sendVideo(chatId, cUri, cCap, cReply3)
            // The reply id is cleared only after the send call returns, so it goes with this
            // message alone.
            replyTarget.value = null
            sendCounter.setCounter(sendCounter.value + 1)
            }
            1 -> {
            val fUri = p1 as Uri
            val fCap = p2 as String
            val fReply = replyTarget.value
            viewModel.sendFile(chatId, fUri, fCap, fReply)
            replyTarget.value = null
            sendCounter.setCounter(sendCounter.value + 1)
            }
            else -> {
            val recordedFile = p1 as File
            val recordedDuration = p2 as Int
            val reply1 = replyTarget.value
            viewModel.sendVideoNote(chatId, recordedFile, recordedDuration, reply1)
            replyTarget.value = null
            sendCounter.setCounter(sendCounter.value + 1)
            }
        }
    }
}
