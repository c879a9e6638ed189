package app.cache.sql

import app.core.PlayerBase
import callbacks.KeyEmitter
import sqldriver.SqlDriver
import sqlresult.ExecuteResult
import sqlresult.QueryResult

public class ChatQueries(
    kind: Int,
    driver: Any?,
) : PlayerBase(kind, driver) {
    public fun deleteChat(id: Long): ExecuteResult {
        // The cast throws if the transaction result is not an ExecuteResult.
        val result = transactionWithResult(TransactionBody(this, id, 1)) as ExecuteResult
        // Listeners are notified only after the transaction has returned.
        notifyQueries(-1264866239, KeyEmitter(27))
        return result
    }

    public fun deletePendingByClientId(client_id: String): QueryResult {
        // Removes every pending row with this client_id; when none match, zero rows are deleted.
        val result =
            (driver as SqlDriver).execute(991321102, "DELETE FROM pending WHERE client_id = ?") {
                bindString(0, client_id)
            }
        notifyQueries(991321102, ListenerEmitter(11))
        return result
    }

    public fun insertUser(
        id: Long?,
        name: String,
        username: String?,
        avatarUrl: String?,
        color: Long,
        emojiStatus: String?,
        verified: Long,
        bot: Long,
    ) {
        (driver as SqlDriver).execute(
            554120760,
            "INSERT OR REPLACE INTO user (id, name, username, avatar_url, color, emoji_status, verified, bot) VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
        ) {
            // INSERT OR REPLACE overwrites any row with the same id. Indices 0 to 7 follow the
            // eight placeholders in column order.
            bindLong(0, id)
            bindString(1, name)
            bindString(2, username)
            bindString(3, avatarUrl)
            bindLong(4, color)
            bindString(5, emojiStatus)
            bindLong(6, verified)
            bindLong(7, bot)
        }
        notifyQueries(554120760, ListenerEmitter(2))
    }
}
