package app.chat.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.unit.dp
import app.level.Avatar
import app.level.ListRow
import app.media.MainViewModel
import dev.messenger.core.Chat
import dev.messenger.core.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The card "Ваши собеседники" on the contacts tab (ChatScreen): one row per direct chat in
 * [contacts] with the peer's name, @username (from [users], the locally known users by id) and
 * avatar; a tap opens that chat (ChatUserLookupCoroutine kind 1) with [loading] set meanwhile.
 * [foundUser] is handed in alongside but not read: the list shows only while it is empty.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class ContactListContent(
    val contacts: List<Any>,
    val vm: MainViewModel,
    val scope: CoroutineScope,
    val onOpen: (Any) -> Unit,
    val users: State<Any?>,
    val loading: MutableState<Any?>,
    val foundUser: MutableState<Any?>,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(column: ColumnScope, composer: Composer, changed: Int) {
        (rowsCall as ComposableLambda).invoke(this, composer, 0)
    }

    @Composable
    internal fun Rows() {
        val known = users.value as Map<Long, User>
        for (item in contacts) {
            val chat = item as Chat
            val username = chat.peerId?.let { known[it] }?.username
            ListRow(
                title = chat.title,
                subtitle = username?.let { "@$it" },
                showChevron = false,
                leading = { Avatar(chat.title, chat.peerId ?: chat.id, 40.dp, imageUrl = MainViewModel.resolveAvatarUrl(chat.avatarUrl)) },
                onClick = { open(chat) },
            )
        }
    }

    private fun open(chat: Chat) {
        if (loading.value == true) return
        loading.value = true
        scope.launch { ChatUserLookupCoroutine(vm, chat, onOpen as (Long) -> Unit, loading as MutableState<Boolean>, 1) }
    }
}

private val rowsCall: @Composable (ContactListContent) -> Unit = { it.Rows() }
