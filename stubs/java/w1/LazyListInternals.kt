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

/** The interval content, which is the list's LazyListScope; p is its item(key, content) (app.ui.LambdaDispatcher2 kind 7, mask 3: no content type). */
abstract class i_2 : androidx.compose.foundation.lazy.LazyListScope {
    companion object {
        @Suppress("UNUSED_PARAMETER")
        @JvmStatic fun p(scope: androidx.compose.foundation.lazy.LazyListScope, key: Any?, content: androidx.compose.runtime.internal.ComposableLambda, mask: Int) =
            scope.item(key) { content.invoke(this, androidx.compose.runtime.currentComposer, 0) }
    }
}

/** LazyListScope.items(count, key, contentType, itemContent) with the compiled lambdas (app.ui.LambdaDispatcher2 kind 7). */
fun androidx.compose.foundation.lazy.LazyListScope.q(
    count: Int, key: (Int) -> Any, contentType: (Any?) -> Any?, content: androidx.compose.runtime.internal.ComposableLambda,
) = items(count, key, { contentType(it) }) { index -> content.invoke(this, index, androidx.compose.runtime.currentComposer, 0) }

class j_2(val state: LazyListState, val content: i_2, val itemScope: LazyItemScope, val keyIndexMap: fj.h_2)
