package app.chat.ui

import androidx.compose.runtime.MutableState
import app.media.MainViewModel

/**
 * The "Код-пароль" switch (ComposeSectionLambda kind 6, kind 0): switching on opens the PIN dialog
 * ([changeState]), which sets the code; switching off drops the code at once and hides the rows
 * that need one ([enabledState]).
 */
class PasswordLambda(
    private val viewModel: MainViewModel,
    private val changeState: MutableState<Any?>,
    private val enabledState: MutableState<Any?>,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(checked: Any?) {
        if (checked as Boolean) {
            changeState.value = true
        } else {
            viewModel.setPinCode(null)
            enabledState.value = false
        }
    }
}
