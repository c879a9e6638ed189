/*
 * Binds eighteen captured values to a statement at indexes 0 to 17, in the order the constructor
 * declares them, using bindLong for longs and bindString for strings. The placeholder index is
 * tied to call order, so a constructor parameter that is moved or added needs its bind call moved
 * with it.
 */
package app.cache.sql

import bb.SqlStatement

public class ChatRecordBinder(
    private val `$sessionId`: Long?,
    private val `$chatId`: String,
    private val `$engine`: String?,
    private val `$drivers`: Long,
    private val `$id`: Long,
    private val `$descriptor`: Long?,
    private val `$metadata`: Long,
    private val `$translations`: Long,
    private val `$key`: Long,
    private val `$salt`: String?,
    private val `$parameters`: String?,
    private val `$data`: String?,
    private val `$timestamp`: Long,
    private val `$connection`: Long,
    private val `$value`: String?,
    private val `$adapter`: Long,
    private val `$evaluator`: Long,
    private val `$widget`: Long,
) : Function1<SqlStatement, Unit> {
    public operator override fun invoke(p1: SqlStatement) {
        // `$sessionId`, `$engine`, `$descriptor`, `$salt`, `$parameters`, `$data` and `$value` are
        // nullable and are passed on without a default value.
        p1.bindLong(0, `$sessionId`)
        p1.bindString(1, `$chatId`)
        p1.bindString(2, `$engine`)
        p1.bindLong(3, `$drivers`)
        p1.bindLong(4, `$id`)
        p1.bindLong(5, `$descriptor`)
        p1.bindLong(6, `$metadata`)
        p1.bindLong(7, `$translations`)
        p1.bindLong(8, `$key`)
        p1.bindString(9, `$salt`)
        p1.bindString(10, `$parameters`)
        p1.bindString(11, `$data`)
        p1.bindLong(12, `$timestamp`)
        p1.bindLong(13, `$connection`)
        p1.bindString(14, `$value`)
        p1.bindLong(15, `$adapter`)
        p1.bindLong(16, `$evaluator`)
        p1.bindLong(17, `$widget`)
    }
}
