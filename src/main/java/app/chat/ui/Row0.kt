/*
 * Holds one chat row: author, text, time, optional status, Message or PendingMessage, reply target
 * and media; local and progress default to null.
 */
package app.chat.ui

import app.cache.sql.PendingMessage
import app.model.MessageStatus
import dev.messenger.core.Media
import dev.messenger.core.Message

data class Row0(
    val key: String,
    val authorId: Long,
    val text: String,
    val at: Long,
    val status: MessageStatus?,
    val message: Message?,
    val pending: PendingMessage?,
    val replyTo: Long?,
    val media: Media?,
    val local: String? = null,
    val progress: Float? = null,
)
