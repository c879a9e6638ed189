package app.chat.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.media.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import util.PhoneNumbers

/**
 * The phone card's "Получить код" (kind 0, the only kind the card makes): asks the server for a
 * code to "+7" and the typed digits. The answer opens the code form: its length, the resend
 * countdown and an empty code; a failure shows the server's text under the field.
 * autoRunCode and kbCtrl come with the card's other states; asking for a code does not use them.
 */
class RequestCodeClick(
    val scope: CoroutineScope,
    val loading: MutableState<Boolean>,
    val error: MutableState<String?>,
    val vm: MainViewModel,
    val phone: MutableState<String>,
    val codeSent: MutableState<Boolean>,
    val resendTimer: MutableIntState,
    val autoRunCode: MutableState<Boolean>,
    val codeLength: MutableIntState,
    val kbCtrl: MutableState<Boolean>,
    val code: MutableState<String>,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val number = PhoneNumbers.normalize("+7" + phone.value) ?: return
        // A tap while a request is running is ignored.
        if (loading.value) return
        loading.value = true
        error.value = null
        scope.launch {
            try {
                val sent = vm.sendAuthCode(number)
                codeLength.intValue = sent.codeLength
                resendTimer.intValue = sent.retryAfterSec
                code.value = ""
                codeSent.value = true
            } catch (e: Exception) {
                error.value = e.message ?: "Ошибка"
            } finally {
                loading.value = false
            }
        }
    }
}
