/*
 * Uses `$chatId` to pick a role. Selector 0 binds `$engine` and `$sessionId` as strings at indexes
 * 0 and 1 of a statement. Any other value treats the argument as a DrawScope, sets `$engine` as
 * its description and adds `$sessionId` under SemanticsKeys.Detail.
 */
package app.cache.sql

import bb.SqlStatement
import q4.DrawScope
import q4.SemanticsHelper
import q4.SemanticsKeys

public class StringPairBinder(
    private val `$engine`: String,
    private val `$sessionId`: String?,
    private val `$chatId`: Int,
) : Function1<Any?, Any> {
    public operator override fun invoke(p1: Any?): Any {
        val chatId = this.`$chatId`
        when (chatId) {
            0 -> {
                val statement = p1 as SqlStatement
                statement.bindString(0, `$engine`)
                statement.bindString(1, `$sessionId`)
                return Unit
            }
            else -> {
                val scope = p1 as DrawScope
                SemanticsHelper.setDescription(scope, `$engine`)
                val detail = `$sessionId`
                // A null `$sessionId` skips the Detail key instead of setting it.
                if (detail != null) {
                    scope.set(SemanticsKeys.Detail, detail)
                }
                return Unit
            }
        }
    }
}
