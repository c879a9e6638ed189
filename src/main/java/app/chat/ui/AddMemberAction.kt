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
 * Two actions, by the constructor that ran:
 * - the member query's search key in the new-group form (GroupFormContent kind 0): finds the user
 *   the query names and adds him to [candidates] and [chosen] through the first commit's
 *   [ChatActionsCoroutine.addRecipient] ([ownId] is never added; a miss goes to [error]);
 * - ChatBotSheet's "Добавить" (its add-member sheet, nine arguments): adds the found user to the
 *   chat (POST /chats/{id}/members), a bot as admin too when the toggle is on, then runs the
 *   sheet's done callback; a refusal's text goes to the status line.
 */
@Suppress("UNCHECKED_CAST")
class AddMemberAction private constructor(
    private val scope: CoroutineScope,
    private val query: MutableState<*>,
    private val error: MutableState<*>,
    private val viewModel: MainViewModel,
    private val ownId: Long,
    private val candidates: SnapshotStateList<*>?,
    private val chosen: SnapshotStateList<*>?,
    private val loading: State<*>?,
    private val chat: Chat?,
    private val onDone: (() -> Unit)?,
    private val admin: MutableState<*>?,
) : (Any?) -> Unit, () -> Unit {
    constructor(
        scope: CoroutineScope, query: MutableState<*>, error: MutableState<*>, viewModel: MainViewModel, ownId: Long,
        candidates: SnapshotStateList<*>, chosen: SnapshotStateList<*>,
    ) : this(scope, query, error, viewModel, ownId, candidates, chosen, null, null, null, null)

    /** ChatBotSheet's order: [selected] holds the found user, [status] the line under the field. */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        scope: CoroutineScope, selected: MutableState<*>, loading: State<*>, viewModel: MainViewModel, chat: Chat,
        context: Context, onDone: () -> Unit, admin: MutableState<*>, status: MutableState<*>,
    ) : this(scope, selected, status, viewModel, 0L, null, null, loading, chat, onDone, admin)

    override fun invoke(keyboardScope: Any?) {
        scope.launch {
            ChatActionsCoroutine().addRecipient(
                viewModel, ownId, candidates as SnapshotStateList<User>, chosen as SnapshotStateList<Long>,
                query as MutableState<String>, error as MutableState<String?>,
            )
        }
    }

    override fun invoke() {
        val user = query.value as? User ?: return
        val target = chat!!
        val busy = loading as MutableState<Any?>
        busy.value = true
        scope.launch {
            try {
                val api = viewModel.app.api
                val updated = api.addMembers(target.id, listOf(user.id))
                if (user.isBot && admin?.value == true) api.setAdmin(target.id, user.id, true)
                withContext(Dispatchers.IO) { viewModel.app.repo.upsertChat(updated) }
                onDone!!()
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                (error as MutableState<Any?>).value = e.message ?: "Ошибка"
            } finally {
                busy.value = false
            }
        }
    }
}
