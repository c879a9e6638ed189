package app.chat2

import androidx.compose.runtime.MutableState
import app.media.MainViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import util.PhoneNumbers

/**
 * The coroutine bodies the chat screens launch, one per kind (the tree's callers pass it last).
 * Only kind 5 is written, the one a caller in the build makes: InputFilterAction's check of a
 * complete sign-in code. [verified] is the phone the code went to (the code step passes its phone
 * state, its ten digits after "+7", there); a new account goes on to [onLoginSuccess]; a refused code is cleared for the next
 * try with the server's text in [input]; [requesting] is released in every case.
 */
class ChatActionCoroutine(
    val viewModel: MainViewModel,
    val enteredCode: String,
    val onLoginSuccess: () -> Unit,
    val verified: MutableState<String>,
    val input: MutableState<String?>,
    val digits: MutableState<String>,
    val requesting: MutableState<Boolean>,
    val completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val phone = PhoneNumbers.normalize("+7" + verified.value) ?: verified.value
            if (viewModel.verifyAuthCode(phone, enteredCode).isNew) onLoginSuccess()
        } catch (e: Exception) {
            digits.value = ""
            input.value = e.message ?: "Ошибка"
        } finally {
            requesting.value = false
        }
    }
}
