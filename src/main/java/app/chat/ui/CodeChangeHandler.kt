package app.chat.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.media.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import util.PhoneNumbers

/**
 * The code field's input. The code step has no button: once the expected number of digits is in,
 * the code is checked with the server. A new account then goes on to [onNewUser]; a refused code
 * is cleared for the next try, with the server's text (e.g. "Неверный код") under the field.
 */
class CodeChangeHandler(
    val codeLength: MutableIntState,
    val code: MutableState<String>,
    val error: MutableState<String>,
    val scope: CoroutineScope,
    val sending: MutableState<Boolean>,
    val vm: MainViewModel,
    val onNewUser: () -> Unit,
    val phone: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(text: String) {
        val digits = text.filter(Char::isDigit).take(codeLength.intValue)
        code.value = digits
        // The error state holds null while there is nothing to show.
        @Suppress("UNCHECKED_CAST")
        (error as MutableState<String?>).value = null
        if (digits.length < codeLength.intValue || sending.value) return
        sending.value = true
        scope.launch {
            try {
                val number = PhoneNumbers.normalize("+7" + phone.value) ?: phone.value
                if (vm.verifyAuthCode(number, digits).isNew) onNewUser()
            } catch (e: Exception) {
                code.value = ""
                error.value = e.message ?: "Ошибка"
            } finally {
                sending.value = false
            }
        }
    }
}
