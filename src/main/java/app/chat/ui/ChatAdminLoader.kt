/*
 * Applies one member change in a chat as a suspend function: kind 0 removes the member, any other
 * kind toggles admin status, and a successful result reloads membersTarget.
 */
package app.chat.ui

import androidx.compose.runtime.MutableState
import app.media.MainViewModel
import dev.messenger.core.Chat
import dev.messenger.core.MemberInfo
import kotlinx.coroutines.CoroutineScope

class ChatAdminLoader(
    val repository: MainViewModel,
    val chat: Chat,
    val memberInfo: MemberInfo,
    val membersTarget: MutableState<List<MemberInfo>>,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // The admin flag is the opposite of the current role: a member with role "admin" gets
        // false, any other role gets true.
        val done = when (kind) {
            0 -> repository.removeMember(chat.id, memberInfo.user.id)
            else -> repository.setMemberAdmin(chat.id, memberInfo.user.id, memberInfo.role != "admin")
        }
        // Reload the member list only when the change went through
        if (done) {
            membersTarget.value = repository.loadMembers(chat.id)
        }
    }
}
