package app.actions

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.media.MainViewModel
import dev.messenger.core.Chat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The channel header's button (ChatHeaderItem builds it as kind 5; no file shows its other kinds).
 * A subscriber opens the channel through [onOpenChannel]; anyone else subscribes
 * ([MainViewModel.subscribe], which keeps the chat the server returns) while [busy] shows the
 * button's spinner.
 */
class ClickActions(
    val onOpenChannel: (Chat) -> Unit,
    val chat: Chat,
    val scope: CoroutineScope,
    val isSubscribed: State<Boolean>,
    val busy: MutableState<Boolean>,
    val vm: MainViewModel,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (isSubscribed.value) {
            onOpenChannel(chat)
            return
        }
        busy.value = true
        scope.launch {
            try {
                vm.subscribe(chat.id)
            } finally {
                busy.value = false
            }
        }
    }
}
