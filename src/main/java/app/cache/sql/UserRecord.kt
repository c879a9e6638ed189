package app.cache.sql

/**
 * A user row, in the user table's column order (id, name, username, avatar_url, color,
 * emoji_status, verified, bot) under the names MappingCollector reads; flags are typed Long.
 */
public data class UserRecord(
    public val id: Long,
    public val firstName: String,
    public val lastName: String?,
    public val type: String?,
    public val status: Long,
    public val statusText: String?,
    public val adminFlag: Long,
    public val hiddenFlag: Long,
)
