package app.chatlist

import dev.messenger.core.Chat

/**
 * One row of the chat list as RowMappingCollector (mode 0) builds it from a chatList row
 * (LocalQuery kind 1): the chat, its last message (text, time, author, whether it has media and
 * that media's kind and file name), the count of others' unread messages, the newest outbox text
 * and time, the draft and when the chat was pinned (null if it is not).
 */
data class ChatItem(
    val chat: Chat,
    val lastText: String?,
    val lastAt: Long?,
    val lastAuthor: Long?,
    val unread: Int,
    val pendingText: String?,
    val hasMedia: Boolean,
    val pendingKind: String?,
    val pendingFileName: String?,
    val draft: String?,
    val pinnedAt: Long?,
    val pendingAt: Long?,
)
