/*
 * Renders a phone-entry card as a composable: a heading, a hint, a phone field with a fixed +7
 * prefix, and a button that requests a code. All mutable state lives in the holders passed to the
 * constructor, so the caller owns it and shares it with the handlers built here. Edits in the
 * field go through InputFilterLambda, and the error text is read back from routingAdapter. The
 * keyboard Done action gets its own handler object, SubmitPhoneAction, and the button gets
 * RequestCodeClick. Both receive the same state holders, so either path updates the same loader,
 * error and code-sent state.
 */
package app.chat.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import components.AppTextField
import components.PrimaryButton
import kotlinx.coroutines.CoroutineScope
import app.theme.AppColors
import app.theme.TextStyles
import util.PhoneNumbers
import app.media.MainViewModel

/**
 * Since the state fields are MutableState or MutableIntState, a write made by one of the handlers
 * recomposes this card wherever the value is read.
 */
class PhoneCodeCard(
    val palette: AppColors,
    val sharedState: MutableState<String>,
    val scope: CoroutineScope,
    val api: MainViewModel,
    val codeSent: MutableState<Boolean>,
    val resendTimer: MutableIntState,
    val autoRunCode: MutableState<Boolean>,
    val kbCtrl: MutableState<Boolean>,
    val codeInput: MutableState<String>,
    val routingAdapter: MutableState<String?>,
    val loaderAdapter: MutableState<Boolean>,
    val attempts: MutableIntState
) {

    @Composable
    fun invoke(
        columnScope: ColumnScope,
        composer: Composer,
        changed: Int
    ) {
        Text(
            text = "Ваш номер",
            color = palette.ink,
            style = TextStyles.headlineSmall
        )

        Text(
            text = "Мы позвоним — брать трубку не нужно, код в номере звонящего.",
            color = palette.ink2,
            textAlign = TextAlign.Center,
            style = TextStyles.bodyLarge
        )

        val codeInputRef = remember { FocusRequester() }
        // Keyed on Unit, this effect runs once when the card enters composition. Focus moves to
        // the field on first display but not on later recompositions.
        LaunchedEffect(Unit) {
            codeInputRef.requestFocus()
        }

        // Reading .value during composition subscribes the card to these holders. A new phone
        // string or error text therefore recomposes the field.
        val phone: String = sharedState.value
        val errorText: String? = routingAdapter.value

        val phoneIcon = Icons.Filled.Phone

        val action = KeyboardOptions(
            keyboardType = KeyboardType.Phone,
            imeAction = ImeAction.Done
        )

        // remember returns the same handler object across recompositions. It builds a new one only
        // when one of the listed key objects is replaced by a different instance.
        val onDone: (KeyboardActionScope) -> Unit = remember(
            sharedState, scope, api, codeSent, resendTimer,
            autoRunCode, kbCtrl, codeInput
        ) {
            SubmitPhoneAction(
                scope, api, sharedState, loaderAdapter, routingAdapter,
                codeSent, autoRunCode, kbCtrl, codeInput, resendTimer, attempts
            )
        }
        val actions2 = KeyboardActions(onDone = onDone)

        val fieldModifier: Modifier = Modifier.focusRequester(codeInputRef)

        // Keyed only on sharedState, so the same filter instance is reused for as long as that
        // holder object stays the same.
        val onPhoneChange: (String) -> Unit = remember(sharedState) {
            InputFilterLambda(sharedState, routingAdapter, 1)
        }

        AppTextField(
            value = phone,
            onValueChange = onPhoneChange,
            label = "Номер телефона",
            modifier = fieldModifier,
            placeholder = "900 000-00-00",
            error = errorText,
            prefix = "+7",
            leadingIcon = phoneIcon,
            keyboardOptions = action,
            keyboardActions = actions2,
            visualTransformation = CodeVisualTransformation
        )

        val actions: () -> Unit = remember(
            scope, api, sharedState, codeSent, resendTimer,
            autoRunCode, kbCtrl, codeInput
        ) {
            RequestCodeClick(
                scope, loaderAdapter, routingAdapter, api, sharedState,
                codeSent, resendTimer, autoRunCode, attempts, kbCtrl, codeInput, 0
            )
        }

        // The button is enabled only while PhoneNumbers.normalize returns non-null for the typed
        // digits with +7 prepended. It shows loading while loaderAdapter is true, and both values
        // are re-read on every recomposition.
        PrimaryButton(
            text = "Получить код",
            onClick = actions,
            enabled = PhoneNumbers.normalize("+7" + sharedState.value) != null,
            loading = loaderAdapter.value
        )
    }
}
