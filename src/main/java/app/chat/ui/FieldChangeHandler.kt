package app.chat.ui

import androidx.compose.runtime.MutableState

/**
 * A sign-in field's input (display name 2, username 3, password 4): the field takes the text and
 * the form's error goes away, since it spoke of what was there before.
 */
@Suppress("UNCHECKED_CAST")
class FieldChangeHandler(val state: MutableState<*>, val error: MutableState<*>, val kind: Int) : (String) -> Unit {
    override fun invoke(text: String) {
        (state as MutableState<String>).value = text
        (error as MutableState<String?>).value = null
    }
}
