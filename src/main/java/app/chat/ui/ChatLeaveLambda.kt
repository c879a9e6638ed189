/*
 * Wraps two deferred actions on a message behind one function type. Kind 0 starts a background
 * delete of the message through the sync client and resets the UI states that pointed at it. Kind
 * 1 passes its stored fields to DelayedTask.schedule and returns its result. The field names fit
 * kind 0; for kind 1, target holds the DelayedTask, savedList the ref and savedInt the callback.
 */
package app.chat.ui

import app.chatlist.DeleteMessageAction
import app.media.MainViewModel
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import yads.DelayedTask

class ChatLeaveLambda private constructor(
    val kind: Int,
    val chatId: Long,
    val target: Any?,
    val savedList: Any?,
    val messageId: Long,
    val savedInt: Any?,
) : () -> Any? {
    constructor(chatId: Long, task: DelayedTask, ref: Ref.ObjectRef<*>, messageId: Long, callback: ChatActionLambda2) :
        this(1, chatId, task, ref, messageId, callback)

    constructor(viewModel: MainViewModel, chatId: Long, messageId: Long, savedList: MutableState<*>, savedInt: MutableState<*>) :
        this(0, chatId, viewModel, savedList, messageId, savedInt)

    override fun invoke(): Any? {
        if (kind == 0) {
            val viewModel = target as MainViewModel
            val list = savedList as MutableState<Any?>
            val current = savedInt as MutableState<Long?>
            val repository = viewModel.app.syncClient()
            val id = messageId
            // The delete is only launched, not awaited, so the states below clear before the
            // delete finishes.
            repository.scope.launch(block = DeleteMessageAction(repository, id, chatId, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
            list.value = null
            val value = current.value
            // Clears the selection only if it still points at the deleted message.
            if (value != null && value == id) {
                current.value = null
            }
            return Unit
        }
        return DelayedTask.schedule(chatId, target as DelayedTask, savedList as Ref.ObjectRef<*>, messageId, savedInt as ChatActionLambda2)
    }

}
