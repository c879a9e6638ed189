package dev.messenger.core

import kotlinx.serialization.Serializable

/**
 * Fields with defaults may be absent when decoding; id, chatId, seq, authorId, clientId and
 * createdAt are required.
 */
@Serializable
data class Message(
    val id: Long,
    val chatId: Long,
    val seq: Long,
    val authorId: Long,
    val clientId: String,
    val text: String = "",
    val replyTo: Long? = null,
    val createdAt: Long,
    val editedAt: Long? = null,
    val deleted: Boolean = false,
    val reactions: Map<String, Int> = emptyMap(),
    val media: Media? = null,
    val forward: Forward? = null,
    val paid: Boolean = false,
    val locked: Boolean = false,
    val markup: Markup? = null,
    val viaBot: Long? = null,
    val entities: List<String> = emptyList(),
    /** Whether the row draws the message's own content instead of text (MessageRow reads it); the server sends none yet. */
    val hasCustomContent: Boolean = false,
)
