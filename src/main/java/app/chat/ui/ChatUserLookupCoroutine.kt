/*
 * Resolves a chat to an id and passes it to callback only when the lookup returns non-null. Kind 0
 * looks the chat up by "@" plus its username, and other kinds pass the chat itself. Both branches
 * clear loading in finally, even when the lookup throws.
 */
package app.chat.ui

import app.media.MainViewModel
import dev.messenger.core.Chat

internal suspend fun ChatUserLookupCoroutine(
    service: MainViewModel,
    chat: Chat,
    callback: (Long) -> Unit,
    loading: androidx.compose.runtime.MutableState<Boolean>,
    kind: Int,
) {
    if (kind == 0) {
        try {
            val user = service.resolveChatId("@${chat.username}")
            if (user != null) callback(user)
        } finally {
            FeedActions.setFlag(loading, false)
        }
    } else {
        try {
            val user = service.resolveDirectChatId(chat)
            if (user != null) callback(user)
        } finally {
            loading.value = false
        }
    }
}
