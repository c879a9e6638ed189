package mapping

import app.model.ChatKind
import db.ChatRecord
import dev.messenger.core.Chat

/**
 * Turns a stored `chat` row into the wire model, as MappingCollector kind 1 emits it: the table keeps
 * flags and counts as Long, the model as Boolean and Int.
 */
object ChatMapper {
    fun toChat(record: ChatRecord): Chat = with(record) {
        Chat(
            id = id, kind = ChatKind.valueOf(kind), title = title, members = members.toInt(),
            lastSeq = last_seq, peerId = peer_id, myReadSeq = my_read_seq, othersReadSeq = others_read_seq,
            canPost = can_post != 0L, username = username, about = about, avatarUrl = avatar_url,
            isOwner = is_owner != 0L, rating = rating.toInt(), role = role, muted = muted != 0L,
            archived = archived != 0L, subPrice = sub_price.toInt(), paidUntil = paid_until, verified = verified != 0L,
        )
    }
}
