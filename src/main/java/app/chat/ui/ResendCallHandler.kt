package app.chat.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.media.MainViewModel
import app.model.CodeMethod
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import util.PhoneNumbers

/**
 * The code step's "Позвонить ещё раз" (kind 1, the only kind it is made with): asks for a new code
 * to the same number. The answer restarts the countdown, clears the field and counts the resend;
 * the wording follows the method the server chose (the view model's codeMethod, which is callState).
 * resendEnabled comes with the step's states; the link's own enabling reads the countdown.
 */
class ResendCallHandler(
    val scope: CoroutineScope,
    val sending: MutableState<Boolean>,
    val error: MutableState<String?>,
    val vm: MainViewModel,
    val resendEnabled: MutableState<Boolean>,
    val phone: MutableState<String>,
    val codeLength: MutableIntState,
    val callState: MutableState<CodeMethod>,
    val resendTimer: MutableIntState,
    val code: MutableState<String>,
    val resendCount: MutableState<Int>,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (sending.value) return
        sending.value = true
        scope.launch {
            try {
                val sent = vm.sendAuthCode(PhoneNumbers.normalize("+7" + phone.value) ?: phone.value)
                codeLength.intValue = sent.codeLength
                resendTimer.intValue = sent.retryAfterSec
                code.value = ""
                resendCount.value += 1
            } catch (e: Exception) {
                error.value = e.message ?: "Ошибка"
            } finally {
                sending.value = false
            }
        }
    }
}
