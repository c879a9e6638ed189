/*
 * Binds eighteen captured values to a statement at indexes 0 to 17, following constructor order,
 * with longs going to bindLong and strings to bindString. Each index is fixed by its call, so
 * moving or adding a constructor parameter means moving the matching bind call as well.
 */
package app.cache.sql

import bb.SqlStatement

public class ChatSettingsBinder(
    private val `$engine`: Long?,
    private val `$sessionId`: Long,
    private val `$chatId`: Long,
    private val `$drivers`: Long,
    private val `$id`: String,
    private val `$descriptor`: String,
    private val `$metadata`: Long?,
    private val `$translations`: Long,
    private val `$key`: Long?,
    private val `$salt`: Long,
    private val `$parameters`: String,
    private val `$data`: String,
    private val `$timestamp`: String,
    private val `$connection`: Long,
    private val `$value`: Long,
    private val `$adapter`: String,
    private val `$evaluator`: Long?,
    private val `$widget`: String,
) : Function1<SqlStatement, Unit> {
    public operator override fun invoke(p1: SqlStatement) {
        // `$engine`, `$metadata`, `$key` and `$evaluator` are nullable and go to bindLong without
        // a default value.
        p1.bindLong(0, `$engine`)
        p1.bindLong(1, `$sessionId`)
        p1.bindLong(2, `$chatId`)
        p1.bindLong(3, `$drivers`)
        p1.bindString(4, `$id`)
        p1.bindString(5, `$descriptor`)
        p1.bindLong(6, `$metadata`)
        p1.bindLong(7, `$translations`)
        p1.bindLong(8, `$key`)
        p1.bindLong(9, `$salt`)
        p1.bindString(10, `$parameters`)
        p1.bindString(11, `$data`)
        p1.bindString(12, `$timestamp`)
        p1.bindLong(13, `$connection`)
        p1.bindLong(14, `$value`)
        p1.bindString(15, `$adapter`)
        p1.bindLong(16, `$evaluator`)
        p1.bindString(17, `$widget`)
    }
}
