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
) {
    /** A paid post the server sent [locked] (its text withheld): the row draws the paid-post card instead (MessageRow reads it). */
    val hasCustomContent: Boolean get() = locked
}
