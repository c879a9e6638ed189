package app.chatlist

import app.cash.sqldelight.db.SqlCursor
import app.model.ChatKind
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
        /** Reads one chatList row: twenty chat columns, five last_* columns, unread, pending, draft, pinned_at. */
        fun fromRow(c: SqlCursor): ChatItem = ChatItem(
            Chat(
                id = c.getLong(0)!!, kind = ChatKind.valueOf(c.getString(1)!!), title = c.getString(2)!!,
                avatarUrl = c.getString(11), members = c.getLong(3)!!.toInt(), lastSeq = c.getLong(4)!!,
                peerId = c.getLong(5), myReadSeq = c.getLong(6)!!, othersReadSeq = c.getLong(7)!!,
                canPost = c.getLong(8) == 1L, username = c.getString(9), about = c.getString(10)!!,
                isOwner = c.getLong(12) == 1L, rating = c.getLong(13)!!.toInt(), role = c.getString(14)!!,
                muted = c.getLong(15) == 1L, archived = c.getLong(16) == 1L, subPrice = c.getLong(17)!!.toInt(),
                paidUntil = c.getLong(18)!!, verified = c.getLong(19) == 1L,
            ),
            unread = c.getLong(25)!!.toInt(),
            lastText = c.getString(20),
            lastAt = c.getLong(23),
            pinnedAt = c.getLong(29),
        )
    }
}
