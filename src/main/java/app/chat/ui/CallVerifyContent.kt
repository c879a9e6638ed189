/*
 * Renders the code-verification step as a three-argument function: a title and subtitle picked by
 * callState, a code input field, a button shown while isSending is true, and a resend link whose
 * text counts down with resendTimeout.h(). The MutableState fields are read here and also handed
 * to InputFilterAction and ResendCallHandler, so the handlers and this content share one set of
 * states. Focus objects and the no-op button action are built only when composer.P() returns
 * r2.k.a and are then stored with composer.m0. Handlers are rebuilt in that case too, or when the
 * composer checks on their captured values report true.
 */
package app.chat.ui

import androidx.compose.runtime.MutableState
import app.core.IconSet
import app.level.ComponentCalls as ComponentsKt
import app.media.MainViewModel
import app.model.CodeMethod
import app.theme.AppColors
import app.theme.TextStyles
import kotlinx.coroutines.CoroutineScope
import r2.*
import t4.a

class CallVerifyContent(
    val style: AppColors,
    val phoneNumber: MutableState<String>,
    val phoneInput: r2.a1_2,
    val sessionScope: CoroutineScope,
    val repository: MainViewModel,
    val maskedPhone: MutableState<String>,
    val navigator: () -> Unit,
    val resendEnabled: MutableState<Boolean>,
    val callState: MutableState<CodeMethod>,
    val resendCount: MutableState<Int>,
    val codeState: MutableState<String?>,
    val isSending: MutableState<Boolean>,
    val resendTimeout: r2.a1_2,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(receiver: Any?, p2: Any?, p3: Any?): Any? {
        receiver as u1.x_2
        val composer = p2 as r2.e0_2
        // changed is tested bitwise below: changed = 16 gives (16 and 0x11) = 16, so the second
        // argument to composer.S is false; changed = 17 gives 17, so it is true.
        val changed = p3 as Int
        // Skip the body when nothing relevant changed since the last composition
        if (composer.S(changed and 1, (changed and 0x11) != 16)) {
            // Only CodeMethod.CALL gets the call wording; every other CodeMethod falls to the SMS
            // wording, here and in the subtitle.
            val headTitle = if (callState.value == CodeMethod.CALL) "Сейчас позвоним" else "Введите код"
            o2.r3_2.b(headTitle, null, style.ink, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.headlineSmall, composer, 0, 0, 131066)
            // Both subtitle variants show maskedPhone through IconSet.maskPhone, not phoneNumber;
            // the call variant also states the digit count taken from phoneInput.h().
            val sub = if (callState.value == CodeMethod.CALL) {
                "На " + IconSet.maskPhone(maskedPhone.value) + " поступит звонок. Введите последние " + phoneInput.h() +
                    " цифры номера, с которого звонят."
            } else {
                "Мы отправили SMS с кодом на " + IconSet.maskPhone(maskedPhone.value) + "."
            }
            o2.r3_2.b(sub, null, style.ink2, 0L, 0L, e5.k(3), 0L, 0, false, 0, 0, TextStyles.bodyLarge, composer, 0, 0, 130042)

            // The same focusRequester object is passed to FocusRequestEffect and to the field
            // modifier, so both refer to one instance across calls.
            var focusRequester = composer.P()
            if (focusRequester === r2.k.a) {
                focusRequester = n3.t_2()
                composer.m0(focusRequester)
            }
            focusRequester as n3.t_2
            var focusEffect = composer.P()
            if (focusEffect === r2.k.a) {
                focusEffect = FocusRequestEffect(focusRequester, null, 1)
                composer.m0(focusEffect)
            }
            @Suppress("UNCHECKED_CAST")
            r2.f_2.h(Unit, composer, focusEffect as (Any?, Any?) -> Any?)

            // phoneNumber holds the field's current text, which is the code being typed; with
            // phoneInput.h() = 4 the placeholder is four bullets.
            val codeValue = phoneNumber.value
            // One bullet per expected digit
            val placeholder = "\u2022".repeat(phoneInput.h())
            val errorText = codeState.value
            val fieldStyle = t4.p0_2.a(TextStyles.fieldText, 0L, 0L, null, null, null, j.a_2.v(10), null, 0L, null, 16744319)
            val keyboard = b2.o1_2(0, 8, 0, 123)
            val enabled = !readFlag(isSending)
            val fieldModifier = n3.d_2.j(i3.n_2.b, focusRequester)
            // Only these six values are checked; if any check is true, a new InputFilterAction
            // replaces the stored one even when one already exists.
            val invalid = composer.f(phoneNumber) or composer.f(phoneInput) or composer.h(sessionScope) or
                composer.h(repository) or composer.f(maskedPhone) or composer.f(navigator)
            var onValueChange = composer.P()
            if (invalid || onValueChange === r2.k.a) {
                onValueChange = InputFilterAction(
                    phoneInput, phoneNumber, codeState, sessionScope, isSending, repository, navigator, maskedPhone,
                )
                composer.m0(onValueChange)
            }
            @Suppress("UNCHECKED_CAST")
            ComponentsKt.CodeInputField(
                codeValue, onValueChange as (Any?) -> Any?, "Код", fieldModifier, placeholder, errorText, null, null,
                fieldStyle, keyboard, null, null, enabled, composer, 805306752, 0, 3264,
            )

            // Each branch calls composer.b0 with its own number, and composer.p(false) runs after
            // either branch.
            if (isSending.value) {
                composer.b0(844412466)
                var spinnerAction = composer.P()
                if (spinnerAction === r2.k.a) {
                    spinnerAction = { }
                    composer.m0(spinnerAction)
                }
                @Suppress("UNCHECKED_CAST")
                ComponentsKt.ActionButton("", spinnerAction as () -> Any?, null, false, true, null, composer, 24630, 44)
            } else {
                composer.b0(407018229)
            }
            composer.p(false)

            // With resendTimeout.h() = 30 the link reads "Позвонить ещё раз через 30 с"; at 0 the
            // countdown part is dropped.
            val msgCount = if (resendTimeout.h() > 0) {
                "Позвонить ещё раз через " + resendTimeout.h() + " с"
            } else {
                "Позвонить ещё раз"
            }
            // Eight values are checked here; a true result from any of them rebuilds
            // ResendCallHandler with the current states.
            val resendInvalid = composer.h(sessionScope) or composer.h(repository) or composer.f(resendEnabled) or
                composer.f(maskedPhone) or composer.f(phoneInput) or composer.f(callState) or
                composer.f(phoneNumber) or composer.f(resendCount)
            var onClick = composer.P()
            if (resendInvalid || onClick === r2.k.a) {
                onClick = ResendCallHandler(
                    sessionScope, isSending, codeState, repository, resendEnabled, maskedPhone, phoneInput,
                    callState, resendTimeout, phoneNumber, resendCount, 1,
                )
                composer.m0(onClick)
            }
            // The link is enabled only when resendTimeout.h() is 0 and isSending is false, so it
            // cannot fire during the countdown or while a request is running.
            @Suppress("UNCHECKED_CAST")
            ComponentsKt.LinkText(
                msgCount, onClick as () -> Any?, null, resendTimeout.h() == 0 && !isSending.value, false, composer, 0, 20,
            )
            return Unit
        }
        // Reached only when composer.S returns false; the body is skipped and Unit is returned.
        composer.V()
        return Unit
    }
}
