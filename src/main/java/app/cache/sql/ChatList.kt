/*
 * A chat row widened for the chat list: the twenty columns of Chat in the same order, followed by
 * the last_* columns, an unread count, pending text and time, the draft and pinned_at. Every added
 * column except unread is nullable, so code that reads them must handle null for each one.
 */
package app.cache.sql

public data class ChatList(
    public val id: Long,
    public val kind: String,
    public val title: String,
    public val members: Long,
    public val last_seq: Long,
    public val peer_id: Long?,
    public val my_read_seq: Long,
    public val others_read_seq: Long,
    public val can_post: Long,
    public val username: String?,
    public val about: String,
    public val avatar_url: String?,
    public val is_owner: Long,
    public val rating: Long,
    public val role: String,
    public val muted: Long,
    public val archived: Long,
    public val sub_price: Long,
    public val paid_until: Long,
    public val verified: Long,
    public val last_text: String?,
    public val last_entities: String?,
    public val last_author: Long?,
    public val last_at: Long?,
    public val last_media: String?,
    public val unread: Long,
    public val pending_text: String?,
    public val pending_at: Long?,
    public val draft: String?,
    public val pinned_at: Long?,
)
