package app.ui2

import androidx.compose.runtime.MutableState
import app.media.MainViewModel
import dev.messenger.core.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A blocked user's card tap (BotScreenLambda kind 11, [kind] 8): unblocks [user] (POST /blocks,
 * blocked = false) and, once the server agrees, drops the user from the list in [users].
 */
class ActionHandler(
    val scope: CoroutineScope,
    val vm: MainViewModel,
    val user: User,
    val users: MutableState<Any?>,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            if (vm.setBlocked(user.id, false)) users.value = (users.value as List<*>?)?.filter { (it as User).id != user.id }
        }
    }
}
