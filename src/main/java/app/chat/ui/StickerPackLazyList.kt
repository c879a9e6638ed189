/*
 * Supplies lazy-list content. Each `invoke` takes the list scope from `p1`, builds a key factory,
 * a content-type getter and one `MessageListItem` from the constructor's fields, then passes
 * `items.size` and these to `listScope.q`. Every state holder goes through unchanged, several of
 * them cast to Compose state or function types at call time.
 */
package app.chat.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.compose.foundation.ItemKeyLambda
import app.ui.content.KeySelectorLambda
import dev.messenger.core.Chat
import dev.messenger.core.Message
import java.util.ArrayList
import model.ChatType
import app.media.MainViewModel
import w1.q

/**
 * Builds the list content for `items` by handing every state holder through to `MessageListItem`. The
 * list is held by reference, so changes to it show up on the next `invoke`.
 */
class StickerPackLazyList(
    @JvmField val items: ArrayList<Any?>,
    @JvmField val imageLoader: MainViewModel,
    @JvmField val tintColor: Long,
    @JvmField val chatType: ChatType,
    @JvmField val secondaryColor: Long,
    @JvmField val extras: Map<Any?, Any?>,
    pendingState: r2.u0_2,
    @JvmField val joinState: r2.u0_2,
    @JvmField val loadingState: r2.u0_2,
    @JvmField val timestamp: Long,
    @JvmField val errorState: r2.u0_2,
    @JvmField val scope: ii.a0_2,
    @JvmField val subscribedState: r2.u0_2,
    @JvmField val onAction: wh.e_2,
    @JvmField val previewState: r2.u0_2,
    @JvmField val menuState: r2.u0_2,
    @JvmField val pageState: r2.u0_2,
    @JvmField val countState: r2.u0_2,
    @JvmField val visibleState: r2.u0_2,
    @JvmField val expandedState: r2.u0_2,
    @JvmField val selectedState: r2.u0_2,
    @JvmField val dismissState: r2.u0_2
) : wh.e_2 {

    /**
     * The constructor takes this as `r2.u0_2` and stores it under `r2.h2_2`. `invoke` then casts
     * it to `State<Any>`.
     */
    @JvmField
    val pendingState: r2.h2_2 = pendingState

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // `p1` must be a `w1.i_2`, or ClassCastException is thrown.
        val listScope = p1 as w1.i_2
        val itemKey = KeySelectorLambda(5)
        // The count is read at invoke time, and the key factory and `MessageListItem` get this
        // same list reference.
        val localItems: List<Any?> = items
        val size = localItems.size
        val keyFactory = ItemKeyLambda(13, itemKey, localItems)
        val contentType = ListItemGetter(items, 5)
        // The generic casts are unchecked for element and value types, so a wrong type inside
        // `items`, `extras` or a state holder fails only where the value is used.
        val itemContent = MessageListItem(
            localItems as List<ChatListEntry>, imageLoader, tintColor, chatType, secondaryColor, extras as Map<Long, Message>,
            pendingState as State<Any>, joinState as MutableState<Any>, loadingState, timestamp, errorState, scope,
            subscribedState as MutableState<Chat?>, onAction as (Any) -> Unit, previewState as MutableState<String?>, menuState as MutableState<Map<Long, Int>>, pageState,
            countState, visibleState, expandedState, selectedState, dismissState
        )
        // The lambda passes the index from the list through to `itemContent`, along with the
        // `LazyItemScope` receiver.
        val content: @Composable LazyItemScope.(Int) -> Unit = { itemContent(this, it) }
        listScope.q(size, keyFactory, contentType, c3.g_2(802480018, true, content))
        return Unit
    }
}
