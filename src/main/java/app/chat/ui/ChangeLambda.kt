package app.chat.ui

import androidx.compose.runtime.MutableState

/**
 * A row's tap that opens what it names by setting [state]: kind 3 "Сменить код-пароль" (the PIN
 * dialog's flag), kind 13 "Эмодзи-статус" (the picker sheet's flag); ComposeSectionLambda kinds 6
 * and 7 make them.
 */
class ChangeLambda(private val state: MutableState<Any?>, val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = true
    }
}
