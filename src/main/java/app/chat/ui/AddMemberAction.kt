package app.chat.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.chat3.ChatActionsCoroutine
import app.media.MainViewModel
import dev.messenger.core.Chat
import dev.messenger.core.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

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
 * `(Any?) -> Unit` (a lambda cast checks the arity), so this name gives the sheet the first
 * commit's [ActionLambda] kind 1, whose constructor takes the same arguments in the same order:
 * it adds the found user ([selected]) through BotActionCoroutine's addMembersAction.
 */
@Suppress("UNCHECKED_CAST")
fun AddMemberAction(
    scope: CoroutineScope, selected: MutableState<*>, loading: State<*>, viewModel: MainViewModel, chat: Chat,
    context: Context, onDone: () -> Unit, admin: MutableState<*>, status: MutableState<*>,
): () -> Unit = ActionLambda(scope, selected, loading as MutableState<Boolean>, viewModel, chat, context, onDone, admin, status)
