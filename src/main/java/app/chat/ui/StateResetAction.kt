package app.chat.ui

import androidx.compose.runtime.MutableState

/**
 * A tap on ComposeSectionLambda kind 1, the scenario's summary card (kind 22, the only one made):
 * shows or hides the builder under it by flipping [state]; ComposeLambda (app.ui.content) kind 8
 * makes kind 12 for its feed section (screens.StateAction).
 */
class StateResetAction(private val state: MutableState<Any?>, val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = !(state.value as Boolean)
    }
}
