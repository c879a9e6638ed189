/*
 * Binds eight captured values at indexes 0 to 7 in constructor order. `$engine` is the only
 * nullable field and goes to bindLong unchanged, and the call order must match the placeholders of
 * the statement it is used with.
 */
package app.cache.sql

import bb.SqlStatement

public class ChatUpdateBinder(
    private val `$engine`: Long?,
    private val `$sessionId`: String,
    private val `$chatId`: String,
    private val `$drivers`: String,
    private val `$id`: Long,
    private val `$descriptor`: String,
    private val `$metadata`: Long,
    private val `$translations`: Long,
) : Function1<SqlStatement, Unit> {
    public operator override fun invoke(p1: SqlStatement) {
        p1.bindLong(0, `$engine`)
        p1.bindString(1, `$sessionId`)
        p1.bindString(2, `$chatId`)
        p1.bindString(3, `$drivers`)
        p1.bindLong(4, `$id`)
        p1.bindString(5, `$descriptor`)
        p1.bindLong(6, `$metadata`)
        p1.bindLong(7, `$translations`)
    }
}
