package app.chat.ui

import android.content.Context
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.media.MainViewModel
import app.theme.AppColors
import app.theme.TextStyles
import app.ui.LinkButton
import kotlinx.coroutines.CoroutineScope

/**
 * The form of one sign-in step under AuthScreen's logo (WELCOME draws its own screen). The phone
 * number and its code are the first commit's PhoneCodeCard and CallVerifyContent, sign-in and
 * sign-up by login and password its BottomSheetContent (auth variant), each made from the states
 * AuthScreen passes; only the choice of method is drawn here (no first-commit form for it is in the tree).
 */
@Composable
fun AuthStepContent(
    target: AuthStep, palette: AppColors, vm: MainViewModel, ctx: Context, step: MutableState<AuthStep>,
    error: MutableState<String?>, login: MutableState<String>, scope: CoroutineScope, password: MutableState<String>,
    attempts: MutableIntState, code: MutableState<String>, codeSent: MutableState<Boolean>, busy: MutableState<Boolean>,
    resendTimer: MutableIntState, username: MutableState<String>, firstName: MutableState<String>,
    lastName: MutableState<String>, onNewUser: () -> Unit,
) {
    // The phone and its code are the first commit's own forms, drawn as the step card's content.
    if (target == AuthStep.PHONE || target == AuthStep.CODE) {
        // States of the code form that AuthScreen does not hold; they live as long as the step.
        val autoRunCode = remember { mutableStateOf(false) }
        val kbCtrl = remember { mutableStateOf(false) }
        val resendEnabled = remember { mutableStateOf(true) }
        val resendCount = remember { mutableStateOf(0) }
        // attempts holds the code's length from the server's answer; the error state holds null
        // while there is nothing to show, as both forms read it. Each form runs inside a content
        // lambda, whose restart scope re-runs it when a state it reads changes (handed to
        // CenteredColumn as the content object itself, the code form was not re-run).
        if (!codeSent.value) {
            val card = PhoneCodeCard(palette, login, scope, vm, codeSent, resendTimer, autoRunCode, kbCtrl, code, error, busy, attempts)
            CenteredColumn { card.invoke(this, currentComposer, 0) }
        } else {
            @Suppress("UNCHECKED_CAST")
            val form = CallVerifyContent(
                palette, code, attempts, scope, vm, login, onNewUser, resendEnabled, vm.codeMethod, resendCount,
                error, busy, resendTimer,
            )
            CenteredColumn { form.invoke(this, currentComposer, 0) }
        }
        return
    }
    // Sign-in and sign-up are the first commit's form (BottomSheetContent's auth variant): its
    // mode is the step itself, its display name the first-name state; it shows the error itself.
    if (target == AuthStep.LOGIN || target == AuthStep.PASSWORD || target == AuthStep.SIGNUP) {
        val form = BottomSheetContent(target, palette, firstName, username, scope, vm, password, step, error, busy)
        CenteredColumn {
            form.invoke(this, currentComposer, 0)
            // The form offers only the way back to sign-in; the way to sign-up is ours.
            if (target != AuthStep.SIGNUP) LinkButton("Создать аккаунт", { step.value = AuthStep.SIGNUP; error.value = null })
        }
        return
    }
    CenteredColumn {
        // The choice of method: no first-commit form for it is in the tree.
        Text("Другой способ входа", color = palette.ink, style = TextStyles.title)
        val methods = vm.authMethods.value
        if (methods.phone) LinkButton("По номеру телефона", { step.value = AuthStep.PHONE })
        if (methods.password) LinkButton("По логину и паролю", { step.value = AuthStep.PASSWORD })
        LinkButton("Создать аккаунт", { step.value = AuthStep.SIGNUP })
        error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
    }
}
