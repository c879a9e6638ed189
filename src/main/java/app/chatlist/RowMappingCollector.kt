/*
 * Turns database query results into domain objects before passing them downstream. In mode 0,
 * chat-list rows become ChatItem values, sorted so pinned chats come first. In any other mode,
 * message rows become Message values in reversed row order. Each upstream emission produces
 * exactly one downstream emission.
 */
package app.chatlist

import app.cache.sql.ChatList
import app.cache.sql.Message as Message2
import data.Repository as CacheFileHolder
import app.model.ChatKind
import app.model.hideSpoilers
import dev.messenger.core.Chat
import dev.messenger.core.Message
import kotlinx.coroutines.flow.FlowCollector

public class RowMappingCollector(
  private val downstream: FlowCollector<Any?>,
  private val repository: CacheFileHolder,
  private val mode: Int,
) : FlowCollector<Any?> {
  public override suspend fun emit(`value`: Any?) {
    when (mode) {
      0 -> {
        // This is an unchecked cast: in mode 0, any value that is not an Iterable of ChatList
        // fails here.
        val rows: Iterable<ChatList> = `value` as Iterable<ChatList>
        val chatItems: MutableList<ChatItem> =
            ArrayList<ChatItem>(if (rows is Collection<*>) rows.size else 10)
        for (item: ChatList in rows) {
          // Integer columns become true when they are nonzero. Blank pending_text becomes null,
          // and hasMedia is true whenever last_media is present.
          val chatItem: ChatItem = ChatItem(chat = Chat(id = item.id, kind =
              ChatKind.valueOf(item.kind), title = item.title, members = item.members.toInt(), lastSeq = item.last_seq, peerId = item.peer_id, myReadSeq = item.my_read_seq, othersReadSeq = item.others_read_seq, canPost = if (item.can_post != 0L) true else false, username = item.username, about = item.about, avatarUrl = item.avatar_url, isOwner = if (item.is_owner != 0L) true else false, rating = (item.rating).toInt(), role = item.role, muted = if (item.muted != 0L) true else false, archived = if (item.archived != 0L) true else false, subPrice = (item.sub_price).toInt(), paidUntil = item.paid_until, verified = if (item.verified != 0L) true else false), lastText = item.last_text?.let {
              val lastEntities = `item`.last_entities
              val decodedEntities = if (lastEntities != null)
                  // When entities are stored, hideSpoilers rewrites the last text.
                  repository.decodeEntities(lastEntities) else null
              // Raw text is used when no entities are stored.
              val normalizedText = if (decodedEntities != null) hideSpoilers(
                  it, decodedEntities) else null
              (normalizedText) ?: (it)
            }, lastAt = item.last_at, lastAuthor = item.last_author, unread = (item.unread).toInt(),
              pendingText = item.pending_text?.takeIf { it.isNotBlank() },
              hasMedia = item.last_media != null, pendingKind = item.last_media?.let {
              // The media is parsed here for the kind and again below for the name; if parsing
              // returns null, both fields are null.
              CacheFileHolder.parseMedia(it)?.kind
            }, pendingFileName = item.last_media?.let {
              CacheFileHolder.parseMedia(it)?.name
            }, draft = item.draft, pinnedAt = item.pinned_at, pendingAt = item.pending_at)
          chatItems.add(chatItem)
        }
        // Items with a pinnedAt sort first, newest first, and null pinnedAt sorts last. For
        // example, 5, null, 9 becomes 9, 5, null. The sort is stable, so unpinned chats keep their
        // query order.
        downstream.emit(value =
          chatItems.sortedWith(nullsFirst(compareByDescending<ChatItem> { chatItem: ChatItem ->
            chatItem.pinnedAt }))
        )
      }
      else -> {
        // In non-zero modes, the value must be a List of message rows, or the cast fails.
        val rows: List<Message2> = `value` as List<Message2>
        val messages: MutableList<Message> = ArrayList<Message>(rows.size)
        // Reversing makes the last row the first message. Rows A, B, C are emitted as C, B, A.
        for (item: Message2 in rows.asReversed()) {
          val message: Message = Message(id = item.id, chatId = item.chat_id, seq = item.seq, authorId =
              item.author_id, clientId = item.client_id, text = item.text, replyTo = item.reply_to,
              createdAt = item.created_at, editedAt = item.edited_at, deleted = if (item.deleted !=
              0L) true else false, reactions = repository.decodeReactions(item.reactions), media =
              item.media?.let { CacheFileHolder.parseMedia(it) }, forward = item.forward?.let {
              CacheFileHolder.parseForward(it) }, paid = if (item.paid != 0L) true else false,
              locked = if (item.locked != 0L) true else false, markup = item.markup?.let {
              CacheFileHolder.parseMarkup(it) }, viaBot = item.via_bot, entities =
              item.entities?.let { repository.parseList(it) } ?: (emptyList()))
          messages.add(message)
        }
        downstream.emit(value = messages)
      }
    }
  }
}
