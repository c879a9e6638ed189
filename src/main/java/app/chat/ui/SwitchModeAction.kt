package app.chat.ui

import androidx.compose.runtime.MutableState

/**
 * The sign-up form's "У меня уже есть аккаунт": the step becomes sign-in, and the error goes away.
 * This is kind 3 of the first commit's SetAuthStepAction, which waits in pending on
 * ChatScreenKt.setSearchText and SettingsScreenKt.setStorageEnabled (its other kinds).
 */
@Suppress("UNCHECKED_CAST")
class SwitchModeAction(val mode: MutableState<*>, val error: MutableState<*>, val kind: Int) : () -> Unit {
    override fun invoke() {
        (mode as MutableState<AuthStep>).value = AuthStep.LOGIN
        (error as MutableState<String?>).value = null
    }
}
