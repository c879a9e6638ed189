/*
 * Bundles several small zero-argument actions into one function type and picks the action by kind:
 * opening a bot's web app, asking for a dialog about a message, toggling a chat's mute flag,
 * sending /start, or finishing a delayed task. Each action reads its inputs from primary,
 * secondary and id, which the constructors fill to match the kind.
 */
package app.chat.ui

import app.media.ChatDialogRequest
import app.media.MainViewModel
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.ui2.current
import dev.messenger.core.BotProfile
import dev.messenger.core.Chat
import dev.messenger.core.Message
import kotlin.jvm.internal.Ref
import yads.DelayedTask

class ChatActionLambda2 private constructor(
    val kind: Int,
    val primary: Any?,
    val secondary: Any?,
    val id: Long,
) : () -> Any? {
    /**
     * Fixes kind to 4, so invoke falls through to the DelayedTask branch.
     */
    constructor(ref: Ref.ObjectRef<*>, task: DelayedTask, id: Long) : this(4, ref, task, id)

    constructor(viewModel: MainViewModel, id: Long, secondary: Any?, kind: Int) : this(kind, viewModel, secondary, id)

    override fun invoke(): Any? = if (kind == 0) {
        val viewModel = primary as MainViewModel
        val profile = secondary as BotProfile
        val chatId: Long = id
        // Throws if the profile has no app URL.
        val url = profile.appUrl!!
        viewModel.webAppRequest.value = Pair(chatId, url)
        Unit
    } else if (kind == 1) {
        val viewModel = primary as MainViewModel
        val message = secondary as Message?
        val messageId = message?.id
        viewModel.dialogRequest.value = ChatDialogRequest(2, id, null, messageId)
        Unit
    } else if (kind == 2) {
        val viewModel = primary as MainViewModel
        val chat = (secondary as MutableState<*>).value as Chat?
        val muted = !(chat?.muted == true)
        viewModel.setChatMuted(id, muted)
        Unit
    } else if (kind == 3) {
        val viewModel = primary as MainViewModel
        val counter = secondary as MutableIntState
        viewModel.sendText(id, "/start", null, false, emptyList())
        // The counter goes up only after sendText has returned.
        setStartCount(counter, counter.current() + 1)
        Unit
    } else {
        DelayedTask.complete(primary as Ref.ObjectRef<*>, secondary as DelayedTask, id)
    }

}
