/*
 * Suspend helpers that fetch chat data from the repository and write it into MutableState holders
 * owned by the caller, each writing only after its fetch returns.
 */
package app.chat.ui

import androidx.compose.runtime.MutableState
import app.media.MainViewModel
import app.model.ChatKind
import dev.messenger.core.Chat
import dev.messenger.core.User

internal class ChatStateLoader(
    private val repository: MainViewModel,
) {
    suspend fun loadMembers(chat: Chat, members: MutableState<List<User>>) {
        members.value = repository.fetchMembers(chat.id)
    }
    suspend fun isPeerBlocked(chat: Chat, blocked: MutableState<Boolean>) {
        val peerId = chat.peerId
        // A chat that is not direct, or has no peer, returns without writing, so blocked keeps its
        // earlier value.
        if (chat.kind != ChatKind.DIRECT || peerId == null) return
        blocked.value = repository.fetchBlocks().any { it.id == peerId }
    }
    suspend fun resolveDirectChat(chat: Chat, resolved: MutableState<Boolean>, pending: MutableState<Boolean>) {
        if (repository.resolveDirectChatId(chat) != null) {
            resolved.value = true
        }
        // Pending is cleared whether or not the id resolved, and resolved is only ever set to true
        // here.
        pending.value = false
    }
}
