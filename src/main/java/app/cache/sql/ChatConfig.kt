package app.cache.sql

/** A two-column result of non-null Longs, read by position (LongPairFactory). */
public data class ChatConfig(
    public val first: Long,
    public val second: Long,
)
