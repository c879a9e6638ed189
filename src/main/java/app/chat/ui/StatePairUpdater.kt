package app.chat.ui

import androidx.compose.runtime.MutableState

/**
 * A form field's change listener: stores the text in [state] and clears the field's error in
 * [error], so a message shown under the field goes once it is edited. GroupFormContent builds it
 * with kind 8 (the group's name and its error) and kind 10 (the member query and its error).
 */
@Suppress("UNCHECKED_CAST")
class StatePairUpdater(state: MutableState<*>, error: MutableState<*>, private val kind: Int) : (String) -> Unit {
    private val state = state as MutableState<Any?>
    private val error = error as MutableState<Any?>

    override fun invoke(text: String) {
        state.value = text
        error.value = null
    }
}
