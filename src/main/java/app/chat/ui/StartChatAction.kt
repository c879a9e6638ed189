package app.chat.ui

import androidx.compose.runtime.MutableState
import app.chatlist.ApiException
import app.media.MainViewModel
import dev.messenger.core.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * "Написать" on a found user's card (ChatScreen, kind 0, the only one built): opens the direct chat
 * with [user] (MainViewModel.openDirectChat, made on the server when there is none), clears the
 * card and hands the chat's id to [onOpen]. A refusal is shown as a toast and leaves the card.
 */
class StartChatAction(
    val user: User,
    val scope: CoroutineScope,
    val loading: MutableState<Any?>,
    val onOpen: (Any) -> Unit,
    val vm: MainViewModel,
    val foundUser: MutableState<Any?>,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        loading.value = true
        scope.launch {
            try {
                val chatId = vm.openDirectChat(user.id)
                foundUser.value = null
                onOpen(chatId)
            } catch (e: ApiException) {
                vm.showSnack(e.message)
            } finally {
                loading.value = false
            }
        }
    }
}
