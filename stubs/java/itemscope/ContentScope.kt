/**
 * A lazy list's content as a remembered builder (Compose foundation's lazy-list internals) under
 * the made-up package itemscope: [ContentScope.items] holds the item contents the builder adds,
 * and [ContentScope.render] draws them in a LazyColumn on [ContentState], the real LazyListState.
 */
package itemscope

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

typealias ContentState = LazyListState

private val renderCall: @Composable (LazyListState, List<@Composable LazyItemScope.() -> Unit>) -> Unit = { state, items ->
    LazyColumn(state = state) { items.forEach { item(content = it) } }
}

class ContentScope {
    val items = mutableListOf<@Composable LazyItemScope.() -> Unit>()

    @Suppress("UNUSED_PARAMETER")
    fun render(state: ContentState, composer: Composer, changed: Int) {
        (renderCall as ComposableLambda).invoke(state, items.toList(), composer, 0)
    }
}
