package app.cache.sql

import bb.SqlStatement

/**
 * Binds the chat-flags UPDATE (kind 0, the only one called): muted and archived, each null to keep
 * the stored value (the SQL's coalesce), then the chat id.
 */
public class CanvasFunction(
    private val muted: Long?,
    private val archived: Long?,
    private val chatId: Long,
    private val kind: Int,
) : (SqlStatement) -> Unit {
    override fun invoke(statement: SqlStatement) {
        statement.bindLong(0, muted)
        statement.bindLong(1, archived)
        statement.bindLong(2, chatId)
    }
}
