package app.chat.ui

import androidx.compose.runtime.MutableState
import app.chatlist.ApiException
import app.media.MainViewModel
import dev.messenger.core.BotInfo
import dev.messenger.core.CreateBotRequest
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * ChatSendTask kind 1, the new-bot sheet's "Создать" (BottomSheetContent builds the task): POST
 * /bots with the trimmed name and username and the chosen template as it is, then [onCreated]
 * with the bot. It is the first commit's createBotAction (BotActionCoroutine.kt, pending, private
 * there), with its arguments in the same order. A refusal's text goes to [error], which the task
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
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val request = CreateBotRequest(name.value.trim(), username.value.trim(), template.value)
            onCreated(viewModel.app.api.createBot(request))
        } catch (e: ApiException) {
            error.value = e.message
        } finally {
            busy.value = false
        }
    }
}
