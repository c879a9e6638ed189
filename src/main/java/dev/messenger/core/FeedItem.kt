package dev.messenger.core

/** One source in the news feed: the chat plus a message. */
@kotlinx.serialization.Serializable
data class FeedItem(
    val chat: Chat,
    val message: Message,
    /** Whether the viewer currently follows this chat. */
    val subscribed: Boolean,
) {
    /**
     * Without an explicit flag, the viewer is treated as following the chat.
     */
    constructor(chat: Chat, message: Message) : this(chat, message, true)
}
