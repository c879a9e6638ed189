package app.chat.ui

import androidx.compose.runtime.MutableState

/** The sign-up form's "У меня уже есть аккаунт": the step becomes sign-in, and the error goes away. */
@Suppress("UNCHECKED_CAST")
class SwitchModeAction(val mode: MutableState<*>, val error: MutableState<*>, val kind: Int) : () -> Unit {
    override fun invoke() {
        (mode as MutableState<AuthStep>).value = AuthStep.LOGIN
        (error as MutableState<String?>).value = null
    }
}
