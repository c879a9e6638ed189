package app.chat.ui

import androidx.compose.foundation.lazy.LazyListState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The suspend lambda ConfirmAction's kind 5 launches, in the decompiled (state, completion, kind)
 * form: kind 0 brings the list back to its first item. It has no other kind in the tree.
 */
class ScrollStateTask(private val listState: LazyListState, completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        listState.animateScrollToItem(0)
    }
}
