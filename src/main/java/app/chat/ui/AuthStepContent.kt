package app.chat.ui

import android.content.Context
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import app.media.MainViewModel
import app.theme.AppColors
import app.theme.TextStyles
import app.ui.LinkButton
import components.AppTextField
import components.PrimaryButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The form of one sign-in step under AuthScreen's logo (WELCOME draws its own screen). The phone
 * number and its code are the first commit's PhoneCodeCard and CallVerifyContent, made from the
 * states AuthScreen passes; the choice of method, login and password, and sign-up are drawn here
 * (their first-commit forms, AuthScreenContent and BottomSheetContent, are not in the build).
 */
@Composable
fun AuthStepContent(
    target: AuthStep, palette: AppColors, vm: MainViewModel, ctx: Context, step: MutableState<AuthStep>,
    error: MutableState<String?>, login: MutableState<String>, scope: CoroutineScope, password: MutableState<String>,
    attempts: MutableIntState, code: MutableState<String>, codeSent: MutableState<Boolean>, busy: MutableState<Boolean>,
    resendTimer: MutableIntState, username: MutableState<String>, firstName: MutableState<String>,
    lastName: MutableState<String>, onNewUser: () -> Unit,
) {
    // Runs one request; busy blocks repeated taps, and a failure shows the server's text.
    fun submit(block: suspend () -> Unit) {
        if (busy.value) return
        busy.value = true
        error.value = null
        scope.launch {
            try { block() } catch (e: Exception) { error.value = e.message ?: "Ошибка" } finally { busy.value = false }
        }
    }
    // The phone and its code are the first commit's own forms, drawn as the step card's content.
    if (target == AuthStep.PHONE || target == AuthStep.CODE) {
        // States of the code form that AuthScreen does not hold; they live as long as the step.
        val autoRunCode = remember { mutableStateOf(false) }
        val kbCtrl = remember { mutableStateOf(false) }
        val resendEnabled = remember { mutableStateOf(true) }
        val resendCount = remember { mutableStateOf(0) }
        // attempts holds the code's length from the server's answer; the error state holds null
        // while there is nothing to show, as both forms read it.
        if (!codeSent.value) {
            val card = PhoneCodeCard(palette, login, scope, vm, codeSent, resendTimer, autoRunCode, kbCtrl, code, error, busy, attempts)
            CenteredColumn { card.invoke(this, currentComposer, 0) }
        } else {
            @Suppress("UNCHECKED_CAST")
            val form = CallVerifyContent(
                palette, code, attempts, scope, vm, login, onNewUser, resendEnabled, vm.codeMethod, resendCount,
                error as MutableState<String>, busy, resendTimer,
            )
            CenteredColumn { form.invoke(this, currentComposer, 0) }
        }
        return
    }
    CenteredColumn {
        when (target) {
            AuthStep.METHODS -> {
                Text("Другой способ входа", color = palette.ink, style = TextStyles.title)
                val methods = vm.authMethods.value
                if (methods.phone) LinkButton("По номеру телефона", { step.value = AuthStep.PHONE })
                if (methods.password) LinkButton("По логину и паролю", { step.value = AuthStep.PASSWORD })
                LinkButton("Создать аккаунт", { step.value = AuthStep.SIGNUP })
            }
            AuthStep.LOGIN, AuthStep.PASSWORD -> {
                Text("Вход по логину", color = palette.ink, style = TextStyles.title)
                AuthField(login, "Логин", KeyboardType.Ascii)
                AuthField(password, "Пароль", KeyboardType.Password)
                PrimaryButton(
                    "Войти", { submit { vm.loginWithPassword(login.value.trim(), password.value, false, null) } },
                    enabled = login.value.isNotBlank() && password.value.isNotEmpty(), loading = busy.value,
                )
                LinkButton("Создать аккаунт", { step.value = AuthStep.SIGNUP; error.value = null })
            }
            AuthStep.SIGNUP -> {
                Text("Новый аккаунт", color = palette.ink, style = TextStyles.title)
                AuthField(firstName, "Имя", KeyboardType.Text)
                AuthField(lastName, "Фамилия", KeyboardType.Text)
                AuthField(username, "Логин (от 5 символов)", KeyboardType.Ascii)
                AuthField(password, "Пароль (от 8 символов)", KeyboardType.Password)
                val name = "${firstName.value.trim()} ${lastName.value.trim()}".trim()
                PrimaryButton(
                    "Создать", { submit { vm.loginWithPassword(username.value.trim(), password.value, true, name.ifEmpty { null }) } },
                    enabled = username.value.trim().length >= 5 && password.value.length >= 8, loading = busy.value,
                )
            }
            AuthStep.WELCOME, AuthStep.PHONE, AuthStep.CODE -> Unit
        }
        error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
    }
}

/** One field of the login and sign-up forms: the app's own labelled field, as the phone card uses it. */
@Composable
private fun AuthField(value: MutableState<String>, label: String, type: KeyboardType) = AppTextField(
    value = value.value, onValueChange = { value.value = it }, label = label,
    keyboardOptions = KeyboardOptions(keyboardType = type),
    visualTransformation = if (type == KeyboardType.Password) PasswordVisualTransformation() else VisualTransformation.None,
)
