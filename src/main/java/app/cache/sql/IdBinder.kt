/*
 * Binds the two longs of a two-placeholder update: the first constructor value goes to the first ?
 * and the second to the next. raiseLastSeq and markRead pass a seq and then a chat id.
 */
package app.cache.sql

import sqldriver.SqlStatement

public class IdBinder(
    private val id: Long?,
    private val value: Long,
    private val kind: Int,
) : (SqlStatement) -> Unit {
    // Every kind binds the same two values in the same order.
    public override fun invoke(select: SqlStatement) {
        when (kind) {
            0 -> {
                // A null first value is bound as SQL NULL.
                select.bindLong(0, id)
                select.bindLong(1, value)
            }

            1 -> {
                select.bindLong(0, id)
                select.bindLong(1, value)
            }

            2 -> {
                select.bindLong(0, id)
                select.bindLong(1, value)
            }

            else -> {
                select.bindLong(0, id)
                select.bindLong(1, value)
            }
        }
    }
}
