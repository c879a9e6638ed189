package app.chatlist

import app.cash.sqldelight.db.SqlCursor
import app.media.MainViewModel
import dev.messenger.core.Chat

/**
 * One row of the chat list: the chat with what chatList (LocalQuery kind 1) adds to it, the count
 * of others' unread messages, the last message and when the chat was pinned (null if it is not).
 */
data class ChatItem(
    val chat: Chat,
    val unread: Int,
    val lastText: String?,
    val lastAt: Long?,
    val pinnedAt: Long?,
) {
    companion object {
        /** Reads one chatList row: twenty chat columns (as chatById's), five last_* columns, unread, pending, draft, pinned_at. */
        fun fromRow(c: SqlCursor): ChatItem = ChatItem(
            MainViewModel.chatFromRow(c),
            unread = c.getLong(25)!!.toInt(),
            lastText = c.getString(20),
            lastAt = c.getLong(23),
            pinnedAt = c.getLong(29),
        )
    }
}
