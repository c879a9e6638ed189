package f3

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.chatlist.ApiException
import app.media.MainViewModel
import dev.messenger.core.BotInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The buttons of the bot settings' confirmations (ScenarioStepAction kinds 0 and 1): [kind] 2 is
 * "Выпустить" under "Выпустить новый токен?" (POST /bots/{id}/token; the bot with its new token
 * goes to [onToken]), 3 is "Удалить" under the bot's deletion (DELETE /bots/{id}, then
 * [onDeleted]). Either closes its confirmation ([state]) first; the server's refusal is a toast.
 */
class BotActionHandler private constructor(
    private val scope: CoroutineScope,
    private val state: MutableState<Boolean>,
    private val vm: MainViewModel,
    private val bot: BotInfo,
    private val context: Context,
    private val onToken: ((BotInfo) -> Unit)?,
    private val onDeleted: (() -> Unit)?,
    private val kind: Int,
) : () -> Unit {
    constructor(scope: CoroutineScope, state: MutableState<Boolean>, vm: MainViewModel, bot: BotInfo, onToken: (BotInfo) -> Unit, context: Context, kind: Int) :
        this(scope, state, vm, bot, context, onToken, null, kind)

    constructor(scope: CoroutineScope, state: MutableState<Boolean>, vm: MainViewModel, bot: BotInfo, context: Context, onDeleted: () -> Unit, kind: Int) :
        this(scope, state, vm, bot, context, null, onDeleted, kind)

    override fun invoke() {
        state.value = false
        scope.launch {
            try {
                if (kind == 2) {
                    onToken!!(vm.app.api.execute("POST", "/bots/${bot.userId}/token", null, BotInfo.serializer(), null))
                } else {
                    vm.app.api.deleteBot(bot.userId)
                    onDeleted!!()
                }
            } catch (e: ApiException) {
                Toast.makeText(context, e.message, Toast.LENGTH_LONG).show()
            }
        }
    }
}
