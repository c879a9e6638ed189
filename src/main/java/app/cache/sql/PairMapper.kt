package app.cache.sql

/** Two Long columns by position as a pair (RowMapper kind 6), as the cursors query reads chat id and last seq. */
internal object PairMapper : (Long, Long) -> Pair<Long, Long> {
    override fun invoke(first: Long, second: Long): Pair<Long, Long> = first to second
}
