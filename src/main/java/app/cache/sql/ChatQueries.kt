/*
 * Writes to and reads from the local chat cache through one SQL driver. Each write runs its
 * statement and then notifies the tables it touched, so that live queries over those tables
 * re-run, such as pendingToSend on pending and cursors on chat. clearAll and deleteChat run their
 * deletes inside a transaction and notify only after it returns. raiseLastSeq and markRead never
 * lower their columns, but upsertChat replaces the whole chat row with whatever values it is
 * given. Java writers reach the driver as b and the notifier as E.
 */
package app.cache.sql

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import callbacks.KeyEmitter
import sqldriver.SqlDriver
import sqlresult.ExecuteResult
import sqlresult.QueryResult

/**
 * driver must be a SqlDriver; anything else fails with ClassCastException at construction.
 */
public class ChatQueries(
    kind: Int,
    driver: Any?,
) : TransacterImpl(driver as SqlDriver) {
    /**
     * The body of the transaction is ChatDeleteAction. Its result is cast to ExecuteResult, so a
     * body that returns anything else throws. Listeners are notified through a KeyEmitter only
     * after the transaction has returned.
     */
    public fun deleteChat(id: Long): ExecuteResult {
        val result = transactionWithResult(bodyWithReturn = ChatDeleteAction(this, id, 1)) as ExecuteResult
        notifyQueries(-1264866239, KeyEmitter(27))
        return result
    }

    public fun deletePendingByClientId(client_id: String): QueryResult {
        // Removes the queued outgoing row with this client_id; when no row matches, nothing is
        // deleted and the result is still returned.
        val result =
            (driver as SqlDriver).execute(991321102, "DELETE FROM pending WHERE client_id = ?", 1) {
                bindString(0, client_id)
            }
        notifyQueries(991321102, RowMapper(11))
        return result
    }

    /**
     * Inserts a user row or fully replaces an existing one. The eight binds follow the column list
     * index for index, so a new column needs both the SQL text and the indexes changed.
     */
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
            8,
        ) {
            // When id, username, avatarUrl or emojiStatus is null, it is bound as SQL NULL.
            bindLong(0, id)
            bindString(1, name)
            bindString(2, username)
            bindString(3, avatarUrl)
            bindLong(4, color)
            bindString(5, emojiStatus)
            bindLong(6, verified)
            bindLong(7, bot)
        }
        notifyQueries(554120760, RowMapper(2))
    }

    /** The driver, for the query classes beside this one; TransacterImpl keeps its own protected. */
    internal val sqlDriver: SqlDriver = driver as SqlDriver

    /**
     * notifyQueries for a RowMapper, as ClientStatusAction and DeleteMessageAction pass it to E from
     * Java and the writes below name their tables: its table branches call the emitter they are
     * given with the table's name.
     */
    public fun E(identifier: Int, tables: RowMapper): Unit = notifyQueries(identifier) { emit -> tables(emit) }

    /**
     * Most writes here notify through this method, so the branch of its RowMapper decides which
     * table names are emitted after each statement.
     */
    private fun notifyQueries(identifier: Int, tables: RowMapper) = E(identifier, tables)

    /** Empties every table on sign-out, in one transaction. */
    public fun clearAll() {
        // All seven deletes share one transaction, so if any of them throws, the deletes roll back
        // together.
        transaction {
            for (table in listOf("pinned", "draft", "pending", "message", "chat", "user", "meta")) {
                sqlDriver.execute(null, "DELETE FROM $table", 0)
            }
        }
        // Emits the same seven names, so every query that listens on any of them re-runs after the
        // wipe, including pendingToSend and cursors.
        notifyQueries(-1850361017) { emit ->
            for (table in listOf("pinned", "draft", "pending", "message", "chat", "user", "meta")) emit(table)
        }
    }

    /**
     * INSERT OR REPLACE writes all twenty columns, so the values that raiseLastSeq and markRead
     * only ever raised are overwritten by whatever is passed, even a smaller seq. Callers must
     * pass the current marks if those marks are to be kept.
     */
    public fun upsertChat(
        id: Long, kind: String, title: String, members: Long, last_seq: Long, peer_id: Long?,
        my_read_seq: Long, others_read_seq: Long, can_post: Long, username: String?, about: String,
        avatar_url: String?, is_owner: Long, rating: Long, role: String, muted: Long, archived: Long,
        sub_price: Long, paid_until: Long, verified: Long,
    ) {
        sqlDriver.execute(
            -1402713547,
            "INSERT OR REPLACE INTO chat (id, kind, title, members, last_seq, peer_id, my_read_seq, others_read_seq, can_post, username, about, avatar_url, is_owner, rating, role, muted, archived, sub_price, paid_until, verified) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
            20,
        ) {
            // Bind indexes run from 0 to 19 in the field order of Chat, several to a line.
            bindLong(0, id); bindString(1, kind); bindString(2, title); bindLong(3, members)
            bindLong(4, last_seq); bindLong(5, peer_id); bindLong(6, my_read_seq)
            bindLong(7, others_read_seq); bindLong(8, can_post); bindString(9, username)
            bindString(10, about); bindString(11, avatar_url); bindLong(12, is_owner)
            bindLong(13, rating); bindString(14, role); bindLong(15, muted); bindLong(16, archived)
            bindLong(17, sub_price); bindLong(18, paid_until); bindLong(19, verified)
        }
        notifyQueries(-1402713547, RowMapper(5))
    }

    /**
     * Stores a message row or replaces an existing one, using the eighteen fields of Message in
     * their declared order.
     */
    public fun insertMessage2(
        id: Long, chat_id: Long, seq: Long, author_id: Long, client_id: String, text: String,
        reply_to: Long?, created_at: Long, edited_at: Long?, deleted: Long, reactions: String,
        media: String?, forward: String?, paid: Long, locked: Long, markup: String?, via_bot: Long?,
        entities: String?,
    ) {
        sqlDriver.execute(
            1870516326,
            "INSERT OR REPLACE INTO message (id, chat_id, seq, author_id, client_id, text, reply_to, created_at, edited_at, deleted, reactions, media, forward, paid, locked, markup, via_bot, entities) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
            18,
        ) {
            bindLong(0, id); bindLong(1, chat_id); bindLong(2, seq); bindLong(3, author_id)
            bindString(4, client_id); bindString(5, text); bindLong(6, reply_to)
            bindLong(7, created_at); bindLong(8, edited_at); bindLong(9, deleted)
            bindString(10, reactions); bindString(11, media); bindString(12, forward)
            bindLong(13, paid); bindLong(14, locked); bindString(15, markup); bindLong(16, via_bot)
            bindString(17, entities)
        }
        notifyQueries(1870516326, RowMapper(9))
    }

    /** A chat's last_seq only grows: a message older than the newest stored leaves it as it is. */
    public fun raiseLastSeq(seq: Long?, id: Long) {
        // SQLite max keeps the larger value: a stored last_seq of 40 stays 40 for seq 37 and
        // becomes 45 for seq 45. IdBinder puts seq at the first placeholder and id at the second.
        sqlDriver.execute(-1132473305, "UPDATE chat SET last_seq = max(last_seq, ?) WHERE id = ?", 2, IdBinder(seq, id, 0))
        notifyQueries(-1132473305, RowMapper(5))
    }

    /** Read marks only grow, mine from my own Read frames and others' from everyone else's. */
    public fun markRead(mine: Boolean, seq: Long?, id: Long) {
        // mine picks the column, and the other column is left untouched. For example, mine = true
        // with seq 12 against a stored my_read_seq of 15 keeps 15.
        val sql = if (mine) "UPDATE chat SET my_read_seq = max(my_read_seq, ?) WHERE id = ?"
            else "UPDATE chat SET others_read_seq = max(others_read_seq, ?) WHERE id = ?"
        // kind 1 or 2 binds exactly as kind 0 does: seq first, then id.
        sqlDriver.execute(null, sql, 2, IdBinder(seq, id, if (mine) 1 else 2))
        // Each column has its own notification identifier, but both share the RowMapper(12)
        // branch.
        notifyQueries(if (mine) 1463516215 else -407591372, RowMapper(12))
    }

    /** Queues an outgoing message; it starts as not failed, with no error. */
    public fun insertPending(
        client_id: String, chat_id: Long, text: String, reply_to: Long?, created_at: Long,
        media: String?, forward: String?, paid: Long, entities: String?,
    ) {
        // failed is the literal 0, so only nine values are bound, and from media onward each bind
        // index sits one below its column position.
        sqlDriver.execute(
            -1017440441,
            "INSERT OR REPLACE INTO pending (client_id, chat_id, text, reply_to, created_at, failed, media, forward, paid, entities) VALUES (?, ?, ?, ?, ?, 0, ?, ?, ?, ?)",
            9,
        ) {
            bindString(0, client_id); bindLong(1, chat_id); bindString(2, text)
            bindLong(3, reply_to); bindLong(4, created_at); bindString(5, media)
            bindString(6, forward); bindLong(7, paid); bindString(8, entities)
        }
        notifyQueries(-1017440441, RowMapper(3))
    }

    /**
     * Replaces both text and entities; a null edited_at is stored as NULL.
     */
    public fun updateMessageText(text: String, entities: String?, edited_at: Long?, id: Long) {
        sqlDriver.execute(-1935434146, "UPDATE message SET text = ?, entities = ?, edited_at = ? WHERE id = ?", 4) {
            bindString(0, text); bindString(1, entities); bindLong(2, edited_at); bindLong(3, id)
        }
        notifyQueries(-1935434146, RowMapper(15))
    }

    /**
     * Setting failed = 1 drops the row from pendingToSend, which keeps only failed = 0, but does
     * not delete it; deletePendingByClientId is what removes it.
     */
    public fun markFailed(error: String?, client_id: String) {
        sqlDriver.execute(-1486337290, "UPDATE pending SET failed = 1, error = ? WHERE client_id = ?", 2) {
            bindString(0, error); bindString(1, client_id)
        }
        notifyQueries(-1486337290, RowMapper(8))
    }

    /**
     * The whole reactions string is overwritten, not merged with the stored one.
     */
    public fun updateReactions(reactions: String, id: Long) {
        sqlDriver.execute(1096566398, "UPDATE message SET reactions = ? WHERE id = ?", 2) {
            bindString(0, reactions); bindLong(1, id)
        }
        notifyQueries(1096566398, RowMapper(13))
    }

    /**
     * A null value is stored as NULL; it does not remove the key.
     */
    public fun setMeta(key: String, value: String?) {
        sqlDriver.execute(-1306931127, "INSERT OR REPLACE INTO meta (key, value) VALUES (?, ?)", 2) {
            bindString(0, key); bindString(1, value)
        }
        notifyQueries(-1306931127, RowMapper(4))
    }

    /** Pins a chat at [at] (the list puts the latest pinned first) or, with null, unpins it; local only. */
    public fun setPinned(chatId: Long, at: Long?) {
        // A null at unpins the chat by deleting its row; any other value inserts or replaces the
        // chat's pin time.
        if (at == null) {
            sqlDriver.execute(-1907201364, "DELETE FROM pinned WHERE chat_id = ?", 1) { bindLong(0, chatId) }
        } else {
            sqlDriver.execute(-1907201365, "INSERT OR REPLACE INTO pinned (chat_id, at) VALUES (?, ?)", 2) {
                bindLong(0, chatId); bindLong(1, at)
            }
        }
        // Both branches notify with the delete's identifier and RowMapper(25), whichever statement
        // ran.
        notifyQueries(-1907201364, RowMapper(25))
    }

    /** The composer's unsent text for a chat, one row per chat. */
    public fun saveDraft(chat_id: Long, text: String, at: Long) {
        sqlDriver.execute(-688350200, "INSERT OR REPLACE INTO draft (chat_id, text, at) VALUES (?, ?, ?)", 3) {
            bindLong(0, chat_id); bindString(1, text); bindLong(2, at)
        }
        notifyQueries(-688350200, RowMapper(17))
    }

    public fun deleteDraft(chat_id: Long) {
        // A chat that has no draft is left unchanged.
        sqlDriver.execute(-688350201, "DELETE FROM draft WHERE chat_id = ?", 1) { bindLong(0, chat_id) }
        notifyQueries(-688350201, RowMapper(18))
    }

    /** The outbox: queued messages not yet failed, oldest first. */
    public fun pendingToSend(): Query<PendingMessage> = Query(
        -1520380745, arrayOf("pending"), sqlDriver, "Local.sq", "pendingToSend",
        "SELECT pending.* FROM pending WHERE failed = 0 ORDER BY created_at",
    ) { cursor -> RowMapper(0)(cursor) as PendingMessage }

    /** The last seq of every chat, which the sync Hello sends so the server replays what is newer. */
    public fun cursors(): Query<Pair<Long, Long>> = Query(
        1207373546, arrayOf("chat"), sqlDriver, "Local.sq", "cursors", "SELECT id, last_seq FROM chat",
    ) { cursor -> cursor.getLong(0)!! to cursor.getLong(1)!! }

    // The driver and notifyQueries under the names the first commit's Java writers use
    // (`store.b`, `store.E(...)` in UpdateChatFlagsAction); TransacterImpl keeps both protected.
    @JvmField public val b: SqlDriver = sqlDriver

    /**
     * This is the overload that Java writers call with a table lambda; it hands the lambda to
     * TransacterImpl's notifyQueries unchanged.
     */
    public fun E(identifier: Int, tableProvider: ((String) -> Unit) -> Unit): Unit = notifyQueries(identifier, tableProvider)
}

/** The driver, as the query classes beside ChatQueries read it. */
internal val ChatQueries.driver: SqlDriver get() = sqlDriver
