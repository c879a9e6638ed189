package app.chat.ui

import androidx.compose.runtime.MutableState
import app.media.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * "Найти" on the contacts tab (ChatScreen): looks the query up (UserLookupCoroutine variant 0, a
 * phone number or an @name) into [foundUser] and [foundChat], with [loading] set meanwhile and the
 * last [error] cleared. ChatScreen builds it with kind 0 under the contact list and kind 1 on the
 * empty screen; both search the same way.
 */
@Suppress("UNCHECKED_CAST")
class SearchClickAction(
    val scope: CoroutineScope,
    val loading: MutableState<Any?>,
    val query: MutableState<Any?>,
    val foundUser: MutableState<Any?>,
    val foundChat: MutableState<Any?>,
    val error: MutableState<Any?>,
    val vm: MainViewModel,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        loading.value = true
        error.value = null
        foundChat.value = null
        val lookup = UserLookupCoroutine(
            query as MutableState<String>, vm, foundUser, loading as MutableState<Boolean>, 0,
            error as MutableState<String?>, foundChat,
        )
        scope.launch { lookup.run() }
    }
}
