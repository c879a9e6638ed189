/*
 * Callback whose kind selects the job. Kinds 0, 1 and 22 set an accessibility contentDescription
 * and return Unit, and kind 2 schedules nested prefetch for a lazy list. Kind 3 and any other kind
 * hand index and the argument on to hu0.a or o53.a and return that result.
 */
package app.chat.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.layout.NestedPrefetchScope
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import app.text.TextColorUtils
import yads.g53
import yads.hu0
import yads.o53

@OptIn(ExperimentalFoundationApi::class)
class SemanticsLambda(val index: Int, val kind: Int) : (Any?) -> Any? {

    /**
     * listState only selects kind 2; it is not stored.
     */
    constructor(listState: LazyListState, index: Int) : this(index, 2)

    /**
     * A label that needs no index: kind 22 names linkListContent's last button, the one that takes
     * the colour off the selection.
     */
    constructor(kind: Int) : this(0, kind)

    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                val receiver = arg as SemanticsPropertyReceiver
                // index must lie within emojis, and for kind 1 within colorNames, or the lookup
                // throws.
                receiver.contentDescription = emojis[index]
                Unit
            }
            1 -> {
                val receiver = arg as SemanticsPropertyReceiver
                receiver.contentDescription = TextColorUtils.colorNames[index]
                Unit
            }
            2 -> {
                val scope = arg as NestedPrefetchScope
                Snapshot.withoutReadObservation { }
                var count = scope.nestedPrefetchItemCount
                // -1 means no count was set; two items are prefetched then.
                if (count == -1) {
                    count = 2
                }
                // Schedules count consecutive items starting at index; for example, index 5 with
                // no count set prefetches items 5 and 6.
                for (i in 0 until count) {
                    scope.schedulePrefetch(index + i)
                }
                Unit
            }
            22 -> {
                val receiver = arg as SemanticsPropertyReceiver
                receiver.contentDescription = "Без цвета"
                Unit
            }
            3 -> hu0.a(index, arg as List<*>)
            else -> o53.a(index, arg as g53)
        }
    }
}
