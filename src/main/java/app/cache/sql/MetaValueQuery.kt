/*
 * Reads the value stored under a fixed meta key as a SQLDelight Query and notifies listeners on
 * any write to the meta table.
 */
package app.cache.sql

import app.cash.sqldelight.Query
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor

public class MetaValueQuery<out T : Any> public constructor(
    private val `database`: ChatQueries,
    mapper: (SqlCursor) -> T,
) : Query<T>(mapper) {
  /**
   * The key is fixed, so every instance reads the same row; no constructor parameter picks another
   * key.
   */
  private val metaKey: String = "synced_at"

  public override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
      database.driver.executeQuery(-160495971,
      """SELECT value FROM meta WHERE key = ?""", mapper, 1) {
        bindString(0, metaKey)
      }

  public override fun addListener(listener: Query.Listener): Unit = database.driver.addListener("meta", listener = listener)

  public override fun removeListener(listener: Query.Listener): Unit = database.driver.removeListener("meta", listener = listener)

  public override fun toString(): String = "Local.sq:getMeta"
}
