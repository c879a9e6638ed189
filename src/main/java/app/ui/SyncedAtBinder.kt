/*
 * Carries one Long per instance and uses it as a tint input, a semantics value, a frame time or an
 * SQL argument, depending on kind; the caller passes the matching receiver as the single argument.
 */
package app.ui

import androidx.compose.ui.draw.CacheDrawScope
import graphics.TintFilter
import paths.PathFactory
import runtime.DelegateHolder
import selection.ChatLayoutState
import selection.IndicatorDefaults
import selection.Middle
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import sql.SqlStatement
import runtime.*

class SyncedAtBinder(val value: Long, val kind: Int) : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = p1 as CacheDrawScope
                // width is stored in the high 32 bits of the packed size
                val radius = (scope.params.size() shr 32).toInt().let { Float.fromBits(it) } * 0.5f
                val path = PathFactory.buildPath(scope, radius)
                val filter = TintFilter(value, 5)
                return scope.onDraw(AnimatedFloatLambda(radius, path, filter, 0))
            }
            1 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                receiver.set(IndicatorDefaults.handleKey, ChatLayoutState(Cursor.Cursor, value, Middle.Middle, true))
                return Unit
            }
            2 -> {
                val frameTime = value
                val holder = p1 as DelegateHolder
                val onFrame = holder.onFrame
                if (onFrame != null) {
                    val continuation = holder.continuation
                    if (continuation != null) {
                        // Nothing happens unless both onFrame and continuation are set; if onFrame
                        // throws, the continuation is resumed with that failure instead of letting
                        // it propagate.
                        continuation.resumeWith(runCatching { onFrame.invoke(frameTime) })
                    }
                }
                return Unit
            }
            3 -> {
                val statement = p1 as SqlStatement
                // Kind 3 binds the fixed key and the value as a pair, while the else branch binds
                // only the value, at index 0.
                statement.bindString(0, "synced_at")
                statement.bindLong(1, value)
                return Unit
            }
            else -> {
                val statement = p1 as SqlStatement
                statement.bindLong(0, value)
                return Unit
            }
        }
    }
}
