package app.actions

import androidx.compose.runtime.MutableState
import app.chat.ui.Row0
import app.media.MainViewModel

/**
 * No-argument callbacks with two captured values, dispatched by [kind], as FeedItemRenderer builds
 * them: 6 opens a message's article in the reader, 7 hands a search hit to the open callback, 9
 * picks a public channel (the join sheet's state).
 */
@Suppress("UNCHECKED_CAST")
class ItemClickAction(private val kind: Int, private val first: Any?, private val second: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // The article's media id is the article's, as the message list's article card opens it.
            6 -> (first as MainViewModel).openArticleId.value = (second as Row0).media!!.id
            7 -> (first as (Any?) -> Any?).invoke(second)
            else -> (second as MutableState<Any?>).value = first
        }
    }
}
