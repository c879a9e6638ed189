/*
 * Runs one of two chat operations on the view model as a coroutine body, passing delayMillis as
 * the argument: variant 0 leaves the chat, any other variant clears its history. The action
 * callback runs only after the call returns; an ApiException skips it and shows its message as a
 * toast.
 */
package app.chat.ui

import android.content.Context
import android.widget.Toast
import app.chatlist.ApiException
import app.media.MainViewModel

internal class ErrorToastCoroutine(
    val context: Context,
    val repository: MainViewModel,
    val delayMillis: Long,
    val variant: Int,
    val action: () -> Unit,
) : UiCoroutine, suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form LaunchSendCodeAction builds (the suspend lambda's captures, then its continuation); it is launched as a block. */
    constructor(repository: MainViewModel, chatId: Long, action: () -> Unit, context: Context, completion: Any?, variant: Int) :
        this(context, repository, chatId, variant, action)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    override suspend fun run() {
        try {
            when (variant) {
                0 -> repository.leaveChat(delayMillis)
                else -> repository.clearChatHistory(delayMillis)
            }
            action()
        } catch (e: ApiException) {
            // Duration 1 is Toast.LENGTH_LONG; exceptions other than ApiException are not caught
            // and propagate to the launching scope.
            Toast.makeText(context, e.message, 1).show()
        }
    }
}
