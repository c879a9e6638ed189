package app.chat.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.chat3.ChatActionsCoroutine
import app.media.MainViewModel
import dev.messenger.core.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The member query's search key in the new-group form (GroupFormContent kind 0): finds the user
 * the query names and adds him to [candidates] and [chosen] through the first commit's
 * [ChatActionsCoroutine.addRecipient] ([ownId] is never added; a miss goes to [error]).
 * ChatBotSheet (pending) builds another AddMemberAction, with nine arguments, for its bot search.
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
