package app.chat.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.chat3.ChatActionsCoroutine
import app.media.MainViewModel
import dev.messenger.core.BoostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The "Поднять" button's click (BoostStatusContent remembers it per [state]): marks the boost
 * pending and runs ChatActionsCoroutine.boostChat, which stores the answer in [boostState], counts
 * it in [boostCount] and clears [pending]. A click while one is pending sends nothing more.
 */
class BoostClickAction(
    val state: BoostState?,
    val scope: CoroutineScope,
    val pending: MutableState<Boolean>,
    val viewModel: MainViewModel,
    val chatId: Long,
    val onBoosted: () -> Unit,
    val boostState: MutableState<BoostState?>,
    val boostCount: MutableIntState,
) : () -> Unit {
    override fun invoke() {
        if (pending.value) return
        pending.value = true
        scope.launch { ChatActionsCoroutine().boostChat(viewModel, chatId, onBoosted, boostState, boostCount, pending) }
    }
}
