/*
 * One row of the chat table, with its twenty columns in the order upsertChat binds them; flags
 * such as can_post, muted and verified are Long rather than Boolean, and only peer_id, username
 * and avatar_url may be null.
 */
package app.cache.sql

public data class Chat(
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
)
