/*
 * Sends a round video message. A local placeholder is built from a thumbnail probe, and
 * sendMessage gets a suspend upload block. That block uploads the preview image first, so its id
 * can be attached to the video upload.
 */
package app.media

import common.ClientIds as IdGenerator
import app.ui.MediaThumbnailCoroutine
import app.upload.ProgressCallback
import dev.messenger.core.Media
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VideoPrepareJob(
    private val viewModel: MainViewModel,
    private val file: File,
    private val index: Int,
    private val chatId: Long,
    private val replyId: Long?
) {
    suspend fun run() {
        val app = viewModel.application
        val thumb = withContext(Dispatchers.IO) { MediaThumbnailCoroutine(file, app, null) }
        // Falls back to 480x480 when the probe returns null.
        val width = thumb?.first ?: 480
        val height = thumb?.second ?: 480
        val preview = thumb?.third
        val cid = IdGenerator.next(3)
        // index is stored as the placeholder's duration and passed again to uploadMedia.
        val localNote = Media("", "video/mp4", width, height, file.length().toInt(), kind = "round", duration = index)
        viewModel.sendMessage(
            chatId, "", replyId,
            Upload(cid, chatId, preview?.first?.path, width, height, "", replyId, 0f, System.currentTimeMillis(), localNote)
        ) { progress ->
            var thumbMedia: Media? = null
            if (preview != null) {
                // Reads the file on IO so the caller's dispatcher is not blocked. preview.second
                // is passed as both width and height.
                val thumbBytes = withContext(Dispatchers.IO) { ReadFileBytes(preview.first) }
                thumbMedia = viewModel.app.api.uploadImage(thumbBytes, preview.second, preview.second, ProgressCallback(6, progress))
            }
            val bytes = withContext(Dispatchers.IO) { ReadFileBytes(file) }
            // The recorded file is deleted only after uploadMedia returns; if the upload throws,
            // the file stays on disk.
            viewModel.app.api.uploadMedia(bytes, "round", "video/mp4", ProgressCallback(7, progress), width, height, index, null, null, thumbMedia?.id)
                .also { file.delete() }
        }
    }
}
