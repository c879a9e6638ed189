/*
 * Binds nine captured values at indexes 0 to 8 in constructor order, strings via bindString and
 * longs via bindLong. `$drivers` is the only nullable field and is passed without a default, so
 * constructor order and bind order must stay in step.
 */
package app.cache.sql

import bb.SqlStatement

public class MessageUpdateBinder(
    private val `$engine`: String,
    private val `$sessionId`: Long,
    private val `$chatId`: String,
    private val `$drivers`: Long?,
    private val `$id`: Long,
    private val `$descriptor`: String,
    private val `$metadata`: String,
    private val `$translations`: Long,
    private val `$key`: String,
) : Function1<SqlStatement, Unit> {
    public operator override fun invoke(p1: SqlStatement) {
        p1.bindString(0, `$engine`)
        p1.bindLong(1, `$sessionId`)
        p1.bindString(2, `$chatId`)
        p1.bindLong(3, `$drivers`)
        p1.bindLong(4, `$id`)
        p1.bindString(5, `$descriptor`)
        p1.bindString(6, `$metadata`)
        p1.bindLong(7, `$translations`)
        p1.bindString(8, `$key`)
    }
}
