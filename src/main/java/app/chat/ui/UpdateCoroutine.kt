package app.chat.ui

import androidx.compose.runtime.MutableState
import app.media.MainViewModel
import dev.messenger.core.BotInfo
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * ChatSendTask kind 1, the new-bot sheet's "Создать" (BottomSheetContent builds the task): POST
 * /bots with the trimmed name and username and the chosen template as it is, then [onCreated]
 * with the bot: the first commit's createBotAction (BotActionCoroutine.kt), whose arguments it holds
 * in the same order. A refusal's text goes to [error], which the task
 * has cleared; [busy] is released on every exit.
 */
class UpdateCoroutine(
    val onCreated: (BotInfo) -> Unit,
    val viewModel: MainViewModel,
    val name: MutableState<String>,
    val username: MutableState<String>,
    val template: MutableState<String?>,
    val error: MutableState<String?>,
    val busy: MutableState<Boolean>,
    val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) =
        createBotAction(viewModel, onCreated, name, username, template as MutableState<String>, error, busy)
}
