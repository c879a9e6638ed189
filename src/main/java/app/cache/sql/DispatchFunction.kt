package app.cache.sql

import androidx.compose.ui.geometry.Offset
import kotlin.jvm.internal.Ref

/**
 * A message row's swipe start (MessageComposeHandler's onDragStart, [kind] 15, the only kind built):
 * clears the flag SwipeDismissHandler sets once it fires, so each new drag can fire once again.
 */
class DispatchFunction(private val kind: Int, private val fired: Ref.BooleanRef) : (Offset) -> Unit {
    override fun invoke(start: Offset) {
        fired.element = false
    }
}
