package app.chat.ui

import androidx.compose.runtime.MutableState
import app.media.MainViewModel
import dev.messenger.core.User
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * ChatSendTask kind 1 ("update callback"; its body is not in the tree): saves the profile form,
 * the name in [name] and the @username in [username] (PATCH /me, ProfileUpdate's two fields). The
 * saved user goes to [user] and to [onSaved]; a refusal's text goes to [error], which the task
 * has cleared; [busy] is released in every case.
 */
class UpdateCoroutine(
    val onSaved: (User) -> Unit,
    val viewModel: MainViewModel,
    val name: MutableState<String>,
    val username: MutableState<String>,
    val user: MutableState<User?>,
    val error: MutableState<String?>,
    val busy: MutableState<Boolean>,
    val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val saved = viewModel.app.api.updateProfile(name.value.trim(), username.value.trim().removePrefix("@"))
            user.value = saved
            onSaved(saved)
        } catch (e: Exception) {
            error.value = e.message ?: "Ошибка"
        } finally {
            busy.value = false
        }
    }
}
