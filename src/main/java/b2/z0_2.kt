package b2

import app.media.MainViewModel
import dev.messenger.core.Forward
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** A tap on a forward's label (MessageListItem, site 11): opens the chat the message was forwarded from. */
class z0_2(val site: Int, private val scope: CoroutineScope, private val vm: MainViewModel) : (Forward) -> Unit {
    override fun invoke(forward: Forward) {
        val chatId = forward.fromChatId ?: return
        scope.launch { vm.openChatById(chatId) }
    }
}
