package app.actions

import android.content.Context
import androidx.compose.runtime.MutableState
import app.media.MainViewModel
import dev.messenger.core.Chat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The paid-subscription sheet's "Оформить" / "Продлить" (the first commit's SubscriptionSheet
 * builds it as kind 6; no file shows its other kinds). Raises [busy], so the button shows its
 * spinner, pays the channel's month from the wallet ([MainViewModel.subscribeToChannel], which
 * stores the chat with its new paidUntil or shows the refusal), then lowers it and closes the
 * sheet through [onDone], as the first commit's ChatSubscriptionSheet does.
 */
class SubscribeAction(
    val scope: CoroutineScope,
    val busy: MutableState<Boolean>,
    val vm: MainViewModel,
    val chat: Chat,
    val context: Context,
    val onDone: () -> Unit,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        busy.value = true
        scope.launch {
            vm.subscribeToChannel(context, chat.id)
            busy.value = false
            onDone()
        }
    }
}
