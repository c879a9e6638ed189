package app.chat.ui

import app.media.MainViewModel
import dev.messenger.core.Chat
import dev.messenger.core.CreateDirectRequest
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Opens an @mention tapped in a message (ChatActionHandler passes kind 1, the only kind in the
 * tree): the name is resolved (GET /resolve); a chat or channel opens as it is, a user in the
 * direct chat with them. An unknown name or a failure is shown as a toast.
 */
class MentionCoroutine(
    val viewModel: MainViewModel,
    val mention: String,
    val completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val api = viewModel.app.api
        try {
            val resolved = api.resolve(mention)
            val chat = resolved.chat ?: resolved.user?.let { user ->
                api.execute("POST", "/chats/direct", api.json.encodeToString(CreateDirectRequest.serializer(), CreateDirectRequest(user.id)), Chat.serializer(), null)
            }
            if (chat == null) {
                viewModel.toastMessage.value = "Не найдено: $mention"
                return
            }
            withContext(Dispatchers.IO) { viewModel.app.repo.upsertChat(chat) }
            viewModel.openChatById(chat.id)
        } catch (e: Exception) {
            viewModel.toastMessage.value = e.message ?: "Ошибка"
        }
    }
}
