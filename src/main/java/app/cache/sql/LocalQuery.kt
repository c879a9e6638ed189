/*
 * Wraps seven read-only SQL statements in one SQLDelight Query class, where the integer kind picks
 * the statement that runs, the tables that are watched and the name toString reports. Every
 * statement binds the single Long userId as its only argument, even where it is compared with a
 * chat id or a message id. execute, addListener and removeListener switch on kind in matching
 * ways, so a subscriber is told about writes to exactly the tables its statement reads.
 */
package app.cache.sql

import app.cash.sqldelight.Query
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor

/**
 * kind выбирает запрос: 0 chatById, 1 chatList, 2 getDraft, 3 maxSeq, 4 minSeq, 5 pendingFor, иначе reactionsOf.
 */
public class LocalQuery<out T : Any> public constructor(
    private val `database`: ChatQueries,
    private val `userId`: Long,
    mapper: (SqlCursor) -> T,
    private val kind: Int,
) : Query<T>(mapper) {
  /** The one row or null (executeAsOneOrNull), as the store actions' Java reads it (DeleteChatMessagesAction, ChatOperationAction). */
  public val result: T? get() = executeAsOneOrNull()

  /**
   * Any kind outside 0 to 5, negative values included, falls to the else branch and reads one
   * message's reactions.
   */
  public override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = when (kind) {
      // Fetches the twenty chat columns of one chat in the shape MessageRowFactory maps; userId is
      // matched against chat.id here.
      0 -> database.driver.executeQuery(-1203145880,
        """SELECT chat.id, chat.kind, chat.title, chat.members, chat.last_seq, chat.peer_id, chat.my_read_seq, chat.others_read_seq, chat.can_post, chat.username, chat.about, chat.avatar_url, chat.is_owner, chat.rating, chat.role, chat.muted, chat.archived, chat.sub_price, chat.paid_until, chat.verified FROM chat WHERE id = ?""",
          mapper, 1) {
            bindLong(0, userId)
          }
      // One row per chat: unread counts non-deleted messages after my_read_seq not written by the
      // bound id, so my_read_seq 10 with seqs 11 and 12 by others and 13 by that id gives 2. The
      // last_* columns come from the highest non-deleted message and stay null for chats without
      // one. nullif also turns an empty pending or draft text into null, so an empty string and a
      // missing row look the same to the mapper.
      1 -> database.driver.executeQuery(-1202862028,
        """
        |SELECT c.id, c.kind, c.title, c.members, c.last_seq, c.peer_id, c.my_read_seq, c.others_read_seq, c.can_post, c.username, c.about, c.avatar_url, c.is_owner, c.rating, c.role, c.muted, c.archived, c.sub_price, c.paid_until, c.verified,
        |    lm.text AS last_text, lm.entities AS last_entities, lm.author_id AS last_author, lm.created_at AS last_at, lm.media AS last_media,
        |    (SELECT count(*) FROM message u WHERE u.chat_id = c.id AND u.seq > c.my_read_seq AND u.author_id != ? AND u.deleted = 0) AS unread,
        |    -- nullif: без него SQLDelight считает подзапрос не-null, а очереди может не быть
        |    nullif((SELECT p.text FROM pending p WHERE p.chat_id = c.id ORDER BY p.created_at DESC LIMIT 1), '') AS pending_text,
        |    (SELECT max(p.created_at) FROM pending p WHERE p.chat_id = c.id) AS pending_at,
        |    nullif((SELECT d.text FROM draft d WHERE d.chat_id = c.id), '') AS draft,
        |    pin.at AS pinned_at
        |FROM chat c
        |LEFT JOIN pinned pin ON pin.chat_id = c.id
        |LEFT JOIN message lm ON lm.chat_id = c.id AND lm.seq = (SELECT max(seq) FROM message WHERE chat_id = c.id AND deleted = 0)
        """.trimMargin(), mapper, 1) {
            // The single placeholder sits in the unread subquery and is compared with author_id.
            bindLong(0, userId)
          }
      // Returns the stored draft text as it is, including an empty string, unlike the nullif form
      // in chatList.
      2 -> database.driver.executeQuery(-688350199,
          """SELECT text FROM draft WHERE chat_id = ?""", mapper, 1) {
            bindLong(0, userId)
          }
      // max over no rows returns one row holding NULL rather than zero rows; deleted messages are
      // counted here.
      3 -> database.driver.executeQuery(717217785,
          """SELECT max(seq) FROM message WHERE chat_id = ?""", mapper, 1) {
            bindLong(0, userId)
          }
      // Like maxSeq but returns the lowest seq; neither statement filters on the deleted flag,
      // unlike latestMessages and chatList.
      4 -> database.driver.executeQuery(724308043,
          """SELECT min(seq) FROM message WHERE chat_id = ?""", mapper, 1) {
            bindLong(0, userId)
          }
      // Lists a chat's pending rows oldest first, in the eleven-column order that
      // PendingRowFactory maps.
      5 -> database.driver.executeQuery(-1330480048,
        """SELECT pending.client_id, pending.chat_id, pending.text, pending.reply_to, pending.created_at, pending.failed, pending.error, pending.media, pending.forward, pending.paid, pending.entities FROM pending WHERE chat_id = ? ORDER BY created_at""",
          mapper, 1) {
            bindLong(0, userId)
          }
      else -> database.driver.executeQuery(-571807229,
          """SELECT reactions FROM message WHERE id = ?""", mapper, 1) {
            // Here the bound value is compared with a message id.
            bindLong(0, userId)
          }
    }

  /**
   * The watched tables mirror the FROM, JOIN and subquery tables of each statement, so writes to
   * other tables do not trigger it.
   */
  public override fun addListener(listener: Query.Listener) {
    when (kind) {
      0 -> database.driver.addListener("chat", listener = listener)
      // chatList reads five tables through joins and subqueries, so a write to any of them
      // notifies its listener.
      1 -> database.driver.addListener("chat", "message", "pending", "draft", "pinned",
          listener = listener)
      2 -> database.driver.addListener("draft", listener = listener)
      3 -> database.driver.addListener("message", listener = listener)
      4 -> database.driver.addListener("message", listener = listener)
      5 -> database.driver.addListener("pending", listener = listener)
      else -> database.driver.addListener("message", listener = listener)
    }
  }

  /**
   * Must name the same tables as addListener for the same kind; otherwise a listener stays
   * attached to a table.
   */
  public override fun removeListener(listener: Query.Listener) {
    when (kind) {
      0 -> database.driver.removeListener("chat", listener = listener)
      1 -> database.driver.removeListener("chat", "message", "pending", "draft", "pinned",
          listener = listener)
      2 -> database.driver.removeListener("draft", listener = listener)
      3 -> database.driver.removeListener("message", listener = listener)
      4 -> database.driver.removeListener("message", listener = listener)
      5 -> database.driver.removeListener("pending", listener = listener)
      else -> database.driver.removeListener("message", listener = listener)
    }
  }

  /**
   * The else branch again covers every kind other than 0 to 5 and reports the reactions query.
   */
  public override fun toString(): String = when (kind) {
      0 -> "Local.sq:chatById"
      1 -> "Local.sq:chatList"
      2 -> "Local.sq:getDraft"
      3 -> "Local.sq:maxSeq"
      4 -> "Local.sq:minSeq"
      5 -> "Local.sq:pendingFor"
      else -> "Local.sq:reactionsOf"
    }
}
