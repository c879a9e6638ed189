/*
 * Runs the code request when the phone keyboard's Done is pressed, by building RequestCodeClick
 * from the held states and invoking it at once.
 */
package app.chat.ui

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.media.MainViewModel
import kotlinx.coroutines.CoroutineScope

/** The phone field's keyboard Done: the same request as the card's "Получить код" button. */
class SubmitPhoneAction(
    val scope: CoroutineScope,
    val vm: MainViewModel,
    val phone: MutableState<String>,
    val loading: MutableState<Boolean>,
    val error: MutableState<String?>,
    val codeSent: MutableState<Boolean>,
    val autoRunCode: MutableState<Boolean>,
    val kbCtrl: MutableState<Boolean>,
    val code: MutableState<String>,
    val resendTimer: MutableIntState,
    val codeLength: MutableIntState,
) : (KeyboardActionScope) -> Unit {
    /**
     * The keyboard scope is not used; only the states held at construction matter.
     */
    override fun invoke(p1: KeyboardActionScope) {
        // The states go in RequestCodeClick's own order, not this constructor's, with 0 last;
        // swapping two states of the same type would still compile but mix them up.
        RequestCodeClick(scope, loading, error, vm, phone, codeSent, resendTimer, autoRunCode, codeLength, kbCtrl, code, 0)()
    }
}
