package app.chat.ui

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import app.media.MainViewModel
import app.theme.AppColors
import app.theme.Dimens
import app.theme.TextStyles
import app.ui.LinkButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The form of one sign-in step under AuthScreen's logo (WELCOME draws its own screen): the choice of
 * method, the phone number and its code, login and password, and sign-up.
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
    CenteredColumn {
        when (target) {
            AuthStep.METHODS -> {
                Text("Другой способ входа", color = palette.ink, style = TextStyles.title)
                val methods = vm.authMethods.value
                if (methods.phone) LinkButton("По номеру телефона", { step.value = AuthStep.PHONE })
                if (methods.password) LinkButton("По логину и паролю", { step.value = AuthStep.PASSWORD })
                LinkButton("Создать аккаунт", { step.value = AuthStep.SIGNUP })
            }
            AuthStep.PHONE, AuthStep.CODE -> if (!codeSent.value) {
                Text("Ваш номер", color = palette.ink, style = TextStyles.title)
                AuthField(login, "Номер телефона", KeyboardType.Phone)
                AuthButton("Получить код", palette, !busy.value && login.value.isNotBlank()) {
                    submit {
                        resendTimer.intValue = vm.sendAuthCode(login.value).retryAfterSec
                        code.value = ""
                        codeSent.value = true
                    }
                }
            } else {
                Text("Код отправлен на ${login.value}", color = palette.ink, style = TextStyles.title)
                AuthField(code, "Код", KeyboardType.NumberPassword)
                AuthButton("Войти", palette, !busy.value && code.value.isNotBlank()) {
                    submit {
                        attempts.intValue += 1
                        if (vm.verifyAuthCode(login.value, code.value).isNew) onNewUser()
                    }
                }
                if (resendTimer.intValue > 0) {
                    Text("Отправить ещё раз через ${resendTimer.intValue} с", color = palette.ink3, style = TextStyles.caption)
                } else {
                    LinkButton("Отправить код ещё раз", { submit { resendTimer.intValue = vm.sendAuthCode(login.value).retryAfterSec } })
                }
            }
            AuthStep.LOGIN, AuthStep.PASSWORD -> {
                Text("Вход по логину", color = palette.ink, style = TextStyles.title)
                AuthField(login, "Логин", KeyboardType.Ascii)
                AuthField(password, "Пароль", KeyboardType.Password)
                AuthButton("Войти", palette, !busy.value && login.value.isNotBlank() && password.value.isNotEmpty()) {
                    submit { vm.loginWithPassword(login.value.trim(), password.value, false, null) }
                }
                LinkButton("Создать аккаунт", { step.value = AuthStep.SIGNUP; error.value = null })
            }
            AuthStep.SIGNUP -> {
                Text("Новый аккаунт", color = palette.ink, style = TextStyles.title)
                AuthField(firstName, "Имя", KeyboardType.Text)
                AuthField(lastName, "Фамилия", KeyboardType.Text)
                AuthField(username, "Логин (от 5 символов)", KeyboardType.Ascii)
                AuthField(password, "Пароль (от 8 символов)", KeyboardType.Password)
                AuthButton("Создать", palette, !busy.value && username.value.trim().length >= 5 && password.value.length >= 8) {
                    val name = "${firstName.value.trim()} ${lastName.value.trim()}".trim()
                    submit { vm.loginWithPassword(username.value.trim(), password.value, true, name.ifEmpty { null }) }
                }
            }
            AuthStep.WELCOME -> Unit
        }
        error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
    }
}

@Composable
private fun AuthField(value: MutableState<String>, label: String, type: KeyboardType) {
    OutlinedTextField(
        value = value.value, onValueChange = { value.value = it },
        modifier = Modifier.fillMaxWidth(),
        label = { Text(label) },
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = type),
        visualTransformation = if (type == KeyboardType.Password) PasswordVisualTransformation() else VisualTransformation.None,
        shape = RoundedCornerShape(Dimens.rMd),
    )
}

@Composable
private fun AuthButton(text: String, palette: AppColors, enabled: Boolean, onClick: () -> Unit) {
    Button(
        onClick = onClick, enabled = enabled, modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(Dimens.rXl),
        colors = ButtonDefaults.buttonColors(containerColor = palette.accent, contentColor = palette.onAccent),
    ) { Text(text) }
}
