/*
 * Handles a text field's keyboard action. Blank text stops it early. Otherwise it clears the
 * pending reply and launches a ChatActionsCoroutine in the given scope. That coroutine receives
 * the repository, the timestamp, both focus requesters and the same text and pending states, not a
 * copy of the text.
 */
package app.chat.ui

import app.chat3.ChatActionsCoroutine
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import app.media.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SubmitKeyboardAction(
    private val scope: CoroutineScope,
    private val textState: MutableState<String>,
    private val pendingState: MutableState<PendingReply?>,
    private val repository: MainViewModel,
    private val timestamp: Long,
    private val firstRequester: FocusRequester,
    private val secondRequester: FocusRequester,
) : Function1<KeyboardActionScope, Unit> {
    override fun invoke(actionScope: KeyboardActionScope) {
        val text = textState.value
        // isBlank is true for "" and for whitespace such as "   ", so these return before the
        // pending reply is cleared.
        if (text.isBlank()) return

        // Set before launch, so the clear happens even if the coroutine starts later.
        pendingState.value = null
        scope.launch(
            block =
                ChatActionsCoroutine(
                    repository = repository,
                    timestamp = timestamp,
                    firstRequester = firstRequester,
                    secondRequester = secondRequester,
                    textState = textState,
                    pendingState = pendingState,
                ),
        )
    }
}
