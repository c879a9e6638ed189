/*
 * Handles a keyboard action on the phone field. The typed value is prefixed with +7 and checked
 * with PhoneNumbers.parse, and only a parseable number starts startNewUserFlow with all the auth
 * states passed through. An unparseable number does nothing, leaving errorState and loadingState
 * untouched, and the KeyboardActionScope argument is not used.
 */
package app.chat.ui

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import app.media.MainViewModel
import app.util.PhoneNumbers
import kotlinx.coroutines.CoroutineScope
import r2.*

class PhoneKeyboardActions(
    val sessionStore: CoroutineScope,
    val navigator: MainViewModel,
    val phone: MutableState<String>,
    val codeState: MutableState<String>,
    val nameState: MutableState<String>,
    val sendState: MutableState<app.chat.auth.AuthCodeSent?>,
    val errorState: MutableState<String?>,
    val loadingState: MutableState<Boolean>,
    val resultState: MutableState<AuthResult?>,
    val focusState: r2.a1_2,
    val submitState: r2.a1_2
) : Function1<KeyboardActionScope, Unit> {
    override fun invoke(
        p1: KeyboardActionScope
    ) {
        // The country code is prepended here, so a value of 9001234567 is checked as +79001234567.
        // A value that already starts with +7 would get the prefix twice.
        if (PhoneNumbers.parse("+7" + phone.value) != null) {
            // In this call, codeState and nameState come before phone, so a change to this call
            // must keep the parameter order of startNewUserFlow.
            startNewUserFlow(
                sessionStore,
                navigator,
                codeState,
                nameState,
                phone,
                sendState,
                errorState,
                loadingState,
                resultState,
                focusState,
                submitState
            )
        }
    }
}
