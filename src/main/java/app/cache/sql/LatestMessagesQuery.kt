/*
 * Reads the newest non-deleted messages of one chat as a SQLDelight Query, highest seq first and
 * capped at a caller-given limit, with each row turned into T by the supplied mapper. Listeners
 * are registered on the message table, so subscribers hear of any message write and can re-read
 * the result.
 */
package app.cache.sql

import app.cash.sqldelight.Query
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor

public class LatestMessagesQuery<out T : Any> public constructor(
    private val `database`: ChatQueries,
    private val `chatId`: Long,
    private val `limit`: Long,
    mapper: (SqlCursor) -> T,
) : Query<T>(mapper) {
  /**
   * Deleted rows are filtered before LIMIT applies, so a limit of 50 still yields 50 rows when
   * three of the newest are deleted and enough older ones exist.
   */
  public override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
      database.driver.executeQuery(1200745361,
      """SELECT message.id, message.chat_id, message.seq, message.author_id, message.client_id, message.text, message.reply_to, message.created_at, message.edited_at, message.deleted, message.reactions, message.media, message.forward, message.paid, message.locked, message.markup, message.via_bot, message.entities FROM message WHERE chat_id = ? AND deleted = 0 ORDER BY seq DESC LIMIT ?""",
      mapper, 2) {
        // Bind indices are zero-based and follow the order of the placeholders: chat id first,
        // then the row cap.
        bindLong(0, chatId)
        bindLong(1, limit)
      }

  public override fun addListener(listener: Query.Listener): Unit = database.driver.addListener("message", listener = listener)

  public override fun removeListener(listener: Query.Listener): Unit = database.driver.removeListener("message", listener = listener)

  public override fun toString(): String = "Local.sq:latestMessages"
}
