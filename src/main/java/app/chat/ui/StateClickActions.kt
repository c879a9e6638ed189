package app.chat.ui

import androidx.compose.runtime.MutableState

/**
 * Click handler of CardGroupContent's «Новый бот» button (kind 12, the only kind the tree makes): it sets
 * [stateHolder], the open flag of the dialog the click asks for. The log-out dialog's button
 * (ResetSessionAction) sets the same kind of flag back to false before it acts.
 */
class StateClickActions(val stateHolder: MutableState<Boolean>, val kind: Int) : () -> Unit {
    override fun invoke() {
        stateHolder.value = true
    }
}
