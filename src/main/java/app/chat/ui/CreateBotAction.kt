package app.chat.ui

import androidx.compose.runtime.MutableState
import app.chatlist.ApiException
import app.media.MainViewModel
import dev.messenger.core.CreateBotRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The new-bot sheet's "Создать": POST /bots with the trimmed name and username and the selected
 * template, then [onCreated] with the bot; a refusal shows the server's text.
 */
@Suppress("UNCHECKED_CAST")
class CreateBotAction(
    val scope: CoroutineScope,
    val loading: MutableState<*>,
    val error: MutableState<*>,
    val onCreated: (Any?) -> Unit,
    val vm: MainViewModel,
    val name: MutableState<*>,
    val username: MutableState<*>,
    val template: MutableState<*>,
) : () -> Unit {
    override fun invoke() {
        val busy = loading as MutableState<Boolean>
        if (busy.value) return
        busy.value = true
        (error as MutableState<String?>).value = null
        scope.launch {
            try {
                val request = CreateBotRequest((name.value as String).trim(), (username.value as String).trim(), template.value as String?)
                onCreated(vm.app.api.createBot(request))
            } catch (e: ApiException) {
                error.value = e.message
            } finally {
                busy.value = false
            }
        }
    }
}
