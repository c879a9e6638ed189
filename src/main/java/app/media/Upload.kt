package app.media

import dev.messenger.core.Media

/** An attachment being uploaded to a chat, with its upload progress (PhotoImportTask's PendingAttachment). */
data class Upload(
    val clientId: String,
    val chatId: Long,
    /** local file reference, if any */
    val file: String?,
    /** image dimensions */
    val width: Int,
    val height: Int,
    val caption: String,
    val replyTo: Long?,
    val progress: Float,
    val at: Long,
    /** the uploaded media, if any */
    val media: Media?,
) {
    /** [clientId] under the name PhotoImportTask reads. */
    val id: String get() = clientId

    /** Copy with an updated [progress]. */
    fun withProgress(p: Float) = copy(progress = p)
}

typealias PendingAttachment = Upload
