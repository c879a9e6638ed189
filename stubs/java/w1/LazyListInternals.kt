/**
 * Compose foundation's lazy-list internals that app.dispatch.ActionDispatcher variant 24 runs (the
 * state's scroll position and nearest range, the interval content, the item provider it builds),
 * which Compose keeps internal: plain declarations with the members called; only Compose's own
 * bodies build that variant.
 */
package w1

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State

abstract class ScrollPosition {
    abstract val f: State<IntRange>
}

val LazyListState.e: ScrollPosition get() = throw UnsupportedOperationException("Compose foundation internal")

class j_2(val state: LazyListState, val content: i_2, val itemScope: LazyItemScope, val keyIndexMap: fj.h_2) {
    /** The interval content and the item scope, as app.chat.ui.ActionContent2 kind 2 reads them. */
    @JvmField val b: ListIntervalContent? = null
    @JvmField val c: LazyItemScope = itemScope
}
