package app.chat.ui

import androidx.compose.runtime.MutableState

/**
 * The phone field's input (kind 1, the only kind the card makes): the field shows "+7" before it,
 * so it keeps at most the ten digits after it; typing clears the error under the field.
 */
class PhoneInputChange(
    val phone: MutableState<String>,
    val error: MutableState<String?>,
    val kind: Int,
) : (String) -> Unit {
    override fun invoke(text: String) {
        phone.value = text.filter(Char::isDigit).take(10)
        error.value = null
    }
}
