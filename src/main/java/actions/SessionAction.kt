package actions

import android.content.Context
import androidx.compose.runtime.MutableState
import app.media.MainViewModel
import dev.messenger.core.SessionInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * "Завершить" under the devices pane's "Завершить сеанс?" (SessionScreenContent kind 0 remembers it;
 * [kind] 4 is the only kind the tree builds): closes the dialog ([selected]) first, then ends [session]
 * (DELETE /sessions/{id}) and drops it from [sessions]. A refusal keeps it listed; the view model
 * already shows the server's message, so [context] is not needed for it.
 */
@Suppress("unused")
class SessionAction(
    private val scope: CoroutineScope,
    private val selected: MutableState<SessionInfo?>,
    private val vm: MainViewModel,
    private val session: SessionInfo,
    private val context: Context,
    private val sessions: MutableState<List<SessionInfo>?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        selected.value = null
        scope.launch { if (vm.terminateSession(session.id)) sessions.value = sessions.value?.filter { it.id != session.id } }
    }
}
