package app.common

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.chat.ui.ListEntry

/**
 * A click bound to two values, as ChatItemLambda builds it: 1 selects the entry (the selected-id
 * holder gets its id), 2 removes the entry from the list, 3 hands the bot to the row's click.
 */
class BoundAction(val kind: Int, val first: Any?, val second: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            1 -> (second as MutableState<Long?>).value = (first as ListEntry).id
            2 -> (first as SnapshotStateList<Any?>).remove(second)
            else -> (first as (Any?) -> Any?).invoke(second)
        }
    }
}
