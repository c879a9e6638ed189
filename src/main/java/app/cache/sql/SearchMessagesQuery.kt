/*
 * Searches one chat's non-deleted cached messages for text containing a given string, as a
 * SQLDelight Query on the message table. Results come newest seq first, at most 100 rows.
 */
package app.cache.sql

import app.cash.sqldelight.Query
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor

/**
 * Поиск по локальному кэшу.
 */
public class SearchMessagesQuery<out T : Any> public constructor(
    private val `database`: ChatQueries,
    private val `chatId`: Long,
    private val `value`: String,
    mapper: (SqlCursor) -> T,
) : Query<T>(mapper) {
  /**
   * The value is wrapped in % wildcards inside SQL, so 'hi' matches 'Hi there' under SQLite's
   * default ASCII case-insensitive LIKE. A % or _ inside value also acts as a wildcard, and an
   * empty value matches every non-null text.
   */
  public override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
      database.driver.executeQuery(34961861,
      """SELECT message.id, message.chat_id, message.seq, message.author_id, message.client_id, message.text, message.reply_to, message.created_at, message.edited_at, message.deleted, message.reactions, message.media, message.forward, message.paid, message.locked, message.markup, message.via_bot, message.entities FROM message WHERE chat_id = ? AND deleted = 0 AND text LIKE ('%' || ? || '%') ORDER BY seq DESC LIMIT 100""",
      mapper, 2) {
        bindLong(0, chatId)
        // The value is passed as a bound string, not spliced into the SQL text.
        bindString(1, value)
      }

  public override fun addListener(listener: Query.Listener): Unit = database.driver.addListener("message", listener = listener)

  public override fun removeListener(listener: Query.Listener): Unit = database.driver.removeListener("message", listener = listener)

  public override fun toString(): String = "Local.sq:searchLocal"
}
