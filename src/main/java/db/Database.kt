/*
 * Declares the local SQLite cache as a SQLDelight database. Callers get one ChatQueries and
 * transactions through the Database interface, while the private DatabaseImpl holds the driver.
 * Database(driver) builds it, and Schema creates the seven tables and one index the queries use.
 * The schema stays at version 1, and migrate runs no statement for any version pair, so an
 * existing file keeps its tables as first created.
 */
package db

import app.cache.sql.ChatQueries
import app.cash.sqldelight.Transacter
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema

/**
 * The local cache (Local.sq) as SQLDelight generates its database: [Schema] creates the tables the
 * queries in app.cache.sql read and write, and [queries] runs them.
 */
public interface Database : Transacter {
    public val queries: ChatQueries

    public companion object {
        /**
         * Forwards to DatabaseImpl.Schema, so the schema can be reached while the implementation
         * class stays private.
         */
        public val Schema: SqlSchema<QueryResult.Value<Unit>>
            get() = DatabaseImpl.Schema

        /**
         * Lets callers write Database(driver). Each call builds a separate instance with its own
         * ChatQueries.
         */
        public operator fun invoke(driver: SqlDriver): Database = DatabaseImpl(driver)
    }
}

private class DatabaseImpl(driver: SqlDriver) : TransacterImpl(driver), Database {
    /**
     * Built once over the same driver the transacter uses, so queries run inside db.transaction
     * take part in that transaction.
     */
    override val queries: ChatQueries = ChatQueries(0, driver)

    object Schema : SqlSchema<QueryResult.Value<Unit>> {
        override val version: Long
            get() = 1

        /**
         * Columns and their nullability follow the rows the queries map (Chat, Message, ChatList,
         * PendingMessage, the user insert); rows are replaced by these primary keys.
         */
        override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
            // Flags such as can_post, muted and verified are 0/1 integers, the form
            // Repository.upsertChat writes. Only peer_id, username and avatar_url may be NULL.
            driver.execute(null, """
                |CREATE TABLE chat (id INTEGER NOT NULL PRIMARY KEY, kind TEXT NOT NULL, title TEXT NOT NULL,
                |  members INTEGER NOT NULL, last_seq INTEGER NOT NULL, peer_id INTEGER, my_read_seq INTEGER NOT NULL,
                |  others_read_seq INTEGER NOT NULL, can_post INTEGER NOT NULL, username TEXT, about TEXT NOT NULL,
                |  avatar_url TEXT, is_owner INTEGER NOT NULL, rating INTEGER NOT NULL, role TEXT NOT NULL,
                |  muted INTEGER NOT NULL, archived INTEGER NOT NULL, sub_price INTEGER NOT NULL,
                |  paid_until INTEGER NOT NULL, verified INTEGER NOT NULL)
                """.trimMargin(), 0)
            driver.execute(null, """
                |CREATE TABLE user (id INTEGER NOT NULL PRIMARY KEY, name TEXT NOT NULL, username TEXT, avatar_url TEXT,
                |  color INTEGER NOT NULL, emoji_status TEXT, verified INTEGER NOT NULL, bot INTEGER NOT NULL)
                """.trimMargin(), 0)
            // reactions is NOT NULL, so an empty set is stored as an empty string. media, forward,
            // markup and entities hold JSON text or NULL and are parsed by Repository.
            driver.execute(null, """
                |CREATE TABLE message (id INTEGER NOT NULL PRIMARY KEY, chat_id INTEGER NOT NULL, seq INTEGER NOT NULL,
                |  author_id INTEGER NOT NULL, client_id TEXT NOT NULL, text TEXT NOT NULL, reply_to INTEGER,
                |  created_at INTEGER NOT NULL, edited_at INTEGER, deleted INTEGER NOT NULL, reactions TEXT NOT NULL,
                |  media TEXT, forward TEXT, paid INTEGER NOT NULL, locked INTEGER NOT NULL, markup TEXT, via_bot INTEGER,
                |  entities TEXT)
                """.trimMargin(), 0)
            // Serves lookups of one chat's messages by seq, such as the highest seq stored for a
            // chat.
            driver.execute(null, "CREATE INDEX message_chat_seq ON message (chat_id, seq)", 0)
            // Keyed by client_id, so the Ack or Error frame echoing that id settles exactly one
            // queued row. failed and paid are 0/1 integers.
            driver.execute(null, """
                |CREATE TABLE pending (client_id TEXT NOT NULL PRIMARY KEY, chat_id INTEGER NOT NULL, text TEXT NOT NULL,
                |  reply_to INTEGER, created_at INTEGER NOT NULL, failed INTEGER NOT NULL, error TEXT, media TEXT,
                |  forward TEXT, paid INTEGER NOT NULL, entities TEXT)
                """.trimMargin(), 0)
            // chat_id is the key, so each chat holds at most one draft, and below, at most one
            // pin.
            driver.execute(null, "CREATE TABLE draft (chat_id INTEGER NOT NULL PRIMARY KEY, text TEXT NOT NULL, at INTEGER NOT NULL)", 0)
            driver.execute(null, "CREATE TABLE pinned (chat_id INTEGER NOT NULL PRIMARY KEY, at INTEGER NOT NULL)", 0)
            // Holds text pairs; the sync mark sits under synced_at as a decimal string that
            // readMeta parses back to a Long.
            driver.execute(null, "CREATE TABLE meta (key TEXT NOT NULL PRIMARY KEY, value TEXT NOT NULL)", 0)
            return QueryResult.Unit
        }

        // Returns without running any statement, whatever oldVersion and newVersion are.
        override fun migrate(
            driver: SqlDriver,
            oldVersion: Long,
            newVersion: Long,
            vararg callbacks: AfterVersion,
        ): QueryResult.Value<Unit> = QueryResult.Unit
    }
}
