package app.chat.ui

import androidx.compose.runtime.MutableState
import app.media.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The login form's submit: signs in, or on sign-up creates the account with its display name
 * ([MainViewModel.loginWithPassword]). A running request blocks repeated taps; a refusal (e.g. a
 * wrong password, a taken username) shows the server's text as the form's error.
 */
@Suppress("UNCHECKED_CAST")
class SubmitAction(
    val scope: CoroutineScope,
    val vm: MainViewModel,
    val loading: MutableState<*>,
    val error: MutableState<*>,
    val username: MutableState<*>,
    val password: MutableState<*>,
    val displayName: MutableState<*>,
    val isSignup: Boolean,
) : () -> Unit {
    override fun invoke() {
        val busy = loading as MutableState<Boolean>
        val message = error as MutableState<String?>
        if (busy.value) return
        busy.value = true
        message.value = null
        scope.launch {
            try {
                val name = if (isSignup) (displayName.value as String).trim() else null
                vm.loginWithPassword((username.value as String).trim(), password.value as String, isSignup, name)
            } catch (e: Exception) {
                message.value = e.message ?: "Ошибка"
            } finally {
                busy.value = false
            }
        }
    }
}

/** The password field's keyboard Done: the same request as the form's button ([SubmitAction]). */
class SubmitOnDone(
    val scope: CoroutineScope,
    val vm: MainViewModel,
    val loading: MutableState<*>,
    val error: MutableState<*>,
    val username: MutableState<*>,
    val password: MutableState<*>,
    val displayName: MutableState<*>,
    val isSignup: Boolean,
) : (Any?) -> Unit {
    override fun invoke(scope: Any?) {
        SubmitAction(this.scope, vm, loading, error, username, password, displayName, isSignup)()
    }
}
