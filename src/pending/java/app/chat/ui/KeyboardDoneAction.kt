/*
 * Wraps submitInput as a keyboard action, so the keyboard's action key forwards the same coroutine
 * scope, view model, states and selectedTextCase flag; the KeyboardActionScope receiver goes
 * unused.
 */
package app.chat.ui

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import dev.messenger.core.Wallet
import kotlinx.coroutines.CoroutineScope
import app.media.MainViewModel

fun keyboardDoneAction(
    coroutineScope: CoroutineScope,
    viewModel: MainViewModel,
    isLoading: MutableState<String?>,
    value: MutableState<String?>,
    value2: MutableState<String?>,
    value3: MutableState<Wallet?>,
    value4: MutableState<PriceInfo?>,
    selectedTextCase: Boolean
): KeyboardActionScope.() -> Unit = {
    submitInput(coroutineScope, viewModel, isLoading, value, value2, value3, value4, selectedTextCase)
}
