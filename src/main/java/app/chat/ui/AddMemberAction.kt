package app.chat.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.chat3.ChatActionsCoroutine
import app.media.MainViewModel
import dev.messenger.core.Chat
import dev.messenger.core.User
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The member query's search key in the new-group form (GroupFormContent kind 0): finds the user
 * the query names and adds him to [candidates] and [chosen] through the first commit's
 * [ChatActionsCoroutine.addRecipient] ([ownId] is never added; a miss goes to [error]).
 * ChatBotSheet builds another AddMemberAction, with nine arguments, for its add-member sheet (below).
 */
@Suppress("UNCHECKED_CAST")
class AddMemberAction(
    private val scope: CoroutineScope,
    private val query: MutableState<*>,
    private val error: MutableState<*>,
    private val viewModel: MainViewModel,
    private val ownId: Long,
    private val candidates: SnapshotStateList<*>,
    private val chosen: SnapshotStateList<*>,
) : (Any?) -> Unit {
    override fun invoke(keyboardScope: Any?) {
        scope.launch {
            ChatActionsCoroutine().addRecipient(
                viewModel, ownId, candidates as SnapshotStateList<User>, chosen as SnapshotStateList<Long>,
                query as MutableState<String>, error as MutableState<String?>,
            )
        }
    }
}

/**
 * ChatBotSheet's "Добавить" (its add-member sheet) builds an AddMemberAction with nine arguments
 * and presses it as a `() -> Unit`; one class can't be both that and the search key's
 * `(Any?) -> Unit` (a lambda cast checks the arity), so this name gives the sheet [AddChatMemberAction].
 */
fun AddMemberAction(
    scope: CoroutineScope, selected: MutableState<*>, loading: State<*>, viewModel: MainViewModel, chat: Chat,
    context: Context, onDone: () -> Unit, admin: MutableState<*>, status: MutableState<*>,
): () -> Unit = AddChatMemberAction(scope, selected, loading, viewModel, chat, onDone, admin, status)

/**
 * Adds the found user ([selected]) to [chat] (POST /chats/{id}/members), a bot as admin too when
 * the toggle ([admin]) is on, then runs the sheet's [onDone]; a refusal's text goes to the status
 * line ([status]); [loading] is the button's flag meanwhile.
 */
@Suppress("UNCHECKED_CAST")
class AddChatMemberAction(
    private val scope: CoroutineScope,
    private val selected: MutableState<*>,
    private val loading: State<*>,
    private val viewModel: MainViewModel,
    private val chat: Chat,
    private val onDone: () -> Unit,
    private val admin: MutableState<*>,
    private val status: MutableState<*>,
) : () -> Unit {
    override fun invoke() {
        val user = selected.value as? User ?: return
        val busy = loading as MutableState<Any?>
        busy.value = true
        scope.launch {
            try {
                val api = viewModel.app.api
                val updated = api.addMembers(chat.id, listOf(user.id))
                if (user.isBot && admin.value == true) api.setAdmin(chat.id, user.id, true)
                withContext(Dispatchers.IO) { viewModel.app.repo.upsertChat(updated) }
                onDone()
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                (status as MutableState<Any?>).value = e.message ?: "Ошибка"
            } finally {
                busy.value = false
            }
        }
    }
}
