package app.media

import dev.messenger.core.Media

/**
 * A file being uploaded for a message of [chatId]: listed in the chat with its [progress] (0..1)
 * until its message is queued under [clientId].
 */
data class Upload(
    val id: String,
    val chatId: Long,
    val clientId: String,
    val text: String,
    val createdAt: Long,
    val replyToId: Long?,
    val media: Media?,
    val localPath: String,
    val sizeBytes: Int,
    val progress: Float = 0f,
) {
    val uploadId: String get() = id
}
