package dialogs

import androidx.compose.runtime.MutableState

// The dialogs' button clicks app.ui4.DialogActionLambda builds over the state that shows the dialog
// ([kind] is the case number of the decompiled lambda they were). A dialog is up while its state
// holds true or its subject (DialogActionLambda kind 3 reads the text it shows from it).

/** Hides the dialog [state] shows: false for a flag, null for a subject. */
private fun dismiss(state: MutableState<Any?>) {
    state.value = if (state.value is Boolean) false else null
}

/** "Отмена" (kinds 13, 16, 18, 25): closes the dialog. */
class StateAction(private val state: MutableState<Any?>, val kind: Int) : () -> Unit {
    override fun invoke() = dismiss(state)
}

/** "Отмена" (kind 0) and "Понятно" (kind 2): closes the dialog. */
class StateCallback(private val state: MutableState<Any?>, val kind: Int) : () -> Unit {
    override fun invoke() = dismiss(state)
}

/** "Забыли код?" (kind 7) raises the flag its dialog shows by; "Отмена" (kinds 6, 9) closes it. */
class StateHandler(private val state: MutableState<Any?>, val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 7) state.value = true else dismiss(state)
    }
}
