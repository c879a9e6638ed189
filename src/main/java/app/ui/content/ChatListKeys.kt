package app.ui.content

import app.chat.ui.KeyedState
import app.chatlist.ChatItem

/**
 * The chat list's row key from a row ([kind] 3, app.ui3.ScreenLambda kind 3): the chat's id, so a
 * row keeps its state when the list reorders. [kind] 5 (StickerPackLazyList) keys the message
 * list's entries by their own key.
 */
class KeySelectorLambda(val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = if (kind == 5) (item as KeyedState).key else (item as ChatItem).chat.id
}

/** The chat list's row key at an index of [items] ([kind] 0, app.ui3.ScreenLambda's last kind): the chat's id. */
class ChatItemKey(val kind: Int, val items: List<*>) : (Int) -> Any {
    override fun invoke(index: Int): Any = (items[index] as ChatItem).chat.id
}
