/*
 * Imports a picked photo into a chat. It prepares a local file and shows a placeholder attachment
 * while the bytes upload with progress. It then sends the message under the same local id.
 * pendingAttachments is the shared list the placeholder lives in.
 */
package app.media

import android.app.Application
import android.net.Uri
import common.ClientIds.generate as newLocalId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.chatlist.ApiException as UploadException

internal suspend fun MainViewModel.importPhoto(chatId: Long, caption: String, replyToId: Long?, uri: Uri) {
    val prepared = loadPhotoFile(getApplication<Application>(), uri)
    // A photo that cannot be prepared shows an error and adds no placeholder.
    if (prepared == null) {
        showError("\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u043e\u0442\u043a\u0440\u044b\u0442\u044c \u0444\u043e\u0442\u043e")
        return
    }
    val (file, width, height) = prepared
    val localId = newLocalId(3, 0L)
    pendingAttachments.value = pendingAttachments.value + PendingAttachment(
        localId,
        chatId,
        file.path,
        width,
        height,
        caption.trim(),
        replyToId,
        0f,
        System.currentTimeMillis(),
        null,
    )
    try {
        val uploader = repositories.mediaUploader()
        val bytes = withContext(Dispatchers.IO) { file.readBytes() }
        val media = uploader.upload(bytes, width, height, { progress: Float -> onUploadProgress(localId, progress) })
        repositories.messages().sendMessage(chatId, caption.trim(), replyToId, media, localId)
        // Keeps the placeholder on screen for 300 ms after sending, then finally removes it.
        delay(300)
    } catch (e: UploadException) {
        showError(e.message)
    } finally {
        // the placeholder goes away whether the photo was sent or not
        pendingAttachments.value = pendingAttachments.value.filter { it.id != localId }
    }
}
