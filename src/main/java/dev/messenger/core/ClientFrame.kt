/*
 * Models the frames a client sends as a sealed set of kotlinx.serialization data classes, each
 * tagged by its @SerialName, which acts as the type discriminator when a frame is encoded through
 * ClientFrame. Incoming input may leave out any field with a default, and that field takes its
 * default on decode.
 */
package dev.messenger.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

sealed interface ClientFrame {

    /**
     * Every field has a default, so a bare hello decodes as version 1 with no cursors and since 0.
     */
    @Serializable
    @SerialName("hello")
    data class Hello(
        val version: Int = 1,
        val cursors: Map<Long, Long> = emptyMap(),
        val since: Long = 0L,
    ) : ClientFrame

    /**
     * Only chatId, clientId and text are required; every other field defaults to null, false or
     * empty.
     */
    @Serializable
    @SerialName("send")
    data class Send(
        val chatId: Long,
        val clientId: String,
        val text: String,
        val replyTo: Long? = null,
        val media: Media? = null,
        // Optional reference that turns the frame into a forward.
        val forward: ForwardRef? = null,
        // Payment marker.
        val paid: Boolean = false,
        val entities: List<TextEntity> = emptyList(),
    ) : ClientFrame

    @Serializable
    @SerialName("edit")
    data class Edit(
        val chatId: Long,
        val messageId: Long,
        val text: String,
        val entities: List<TextEntity> = emptyList(),
    ) : ClientFrame

    @Serializable
    @SerialName("delete")
    data class Delete(
        val chatId: Long,
        val messageId: Long,
    ) : ClientFrame

    /**
     * emoji has no default, so under default Json settings its key must be present even when the
     * value is null.
     */
    @Serializable
    @SerialName("react")
    data class React(
        val chatId: Long,
        val messageId: Long,
        val emoji: String?,
    ) : ClientFrame

    @Serializable
    @SerialName("press")
    data class Press(
        val chatId: Long,
        val messageId: Long,
        val data: String,
        // Optional client-generated id; left out of the wire when empty.
        val id: String = "",
    ) : ClientFrame

    @Serializable
    @SerialName("read")
    data class Read(
        val chatId: Long,
        val seq: Long,
    ) : ClientFrame

    @Serializable
    @SerialName("typing")
    data class Typing(
        val chatId: Long,
    ) : ClientFrame
}
