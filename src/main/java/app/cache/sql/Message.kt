/*
 * One message row, with its eighteen columns in the order insertMessage2 binds them. deleted, paid
 * and locked are Long; text and reactions are non-null, while media, forward, markup and entities
 * may be null.
 */
package app.cache.sql

public data class Message(
    public val id: Long,
    public val chat_id: Long,
    public val seq: Long,
    public val author_id: Long,
    public val client_id: String,
    public val text: String,
    public val reply_to: Long?,
    public val created_at: Long,
    public val edited_at: Long?,
    public val deleted: Long,
    public val reactions: String,
    public val media: String?,
    public val forward: String?,
    public val paid: Long,
    public val locked: Long,
    public val markup: String?,
    public val via_bot: Long?,
    public val entities: String?,
)
