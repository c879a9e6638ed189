package app.cache.sql

/** The same nullable one-column shape as ChatIdRecord, for RowMapper kind 21's query. */
public data class ChatIdWrapper(
    public val value: Long?,
)
