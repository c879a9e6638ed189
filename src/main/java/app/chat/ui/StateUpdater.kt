package app.chat.ui

import androidx.compose.runtime.MutableState

/**
 * A field's change listener that stores the new value in [state]. The tree builds it with kind 4
 * (FeedItemRenderer's article field) and kind 8 (GroupFormContent's price); both store the value.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class StateUpdater(state: MutableState<*>, private val kind: Int) : (Any?) -> Unit {
    private val state = state as MutableState<Any?>

    override fun invoke(value: Any?) {
        state.value = value
    }
}
