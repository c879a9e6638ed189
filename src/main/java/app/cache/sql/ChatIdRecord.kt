package app.cache.sql

/** A one-column result that may be NULL, such as max(seq) over no rows (RowMapper kind 1). */
public data class ChatIdRecord(
    public val value: Long?,
)
