package app.cache.sql

/** The same nullable one-column shape as LongValueRow, for RowMapper kind 21's query. */
public data class LongValueResult(
    public val value: Long?,
)
