/*
 * Resolves a chat id from a username and opens that chat through MainViewModel. Kind 0 resolves
 * "@" joined to fi.l_2.y0(username, "@"), while other kinds pass the username unchanged. When
 * resolveChatId returns null, no chat is opened and no error is raised here.
 */
package app.chat.ui

import app.media.MainViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class UsernameSaveCoroutine(

    val kind: Int,

    val viewModel: MainViewModel,

    val username: String

) : suspend (CoroutineScope) -> Unit {

    /** The form a bot's "chat" button launches (ActionRunner kind 0); the completion is not used. */
    @Suppress("UNUSED_PARAMETER")
    constructor(viewModel: MainViewModel, username: String, completion: Continuation<*>?, kind: Int) : this(kind, viewModel, username)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {

        val chatId = if (kind == 0) {

            viewModel.resolveChatId("@" + fi.l_2.y0(username, "@"))

        } else {

            viewModel.resolveChatId(username)

        }

        if (chatId != null) {

            viewModel.openChatById(chatId)

        }

    }

}
