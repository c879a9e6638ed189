/*
 * Filters input for a fixed-length numeric code. On each change it keeps only digits, caps them at
 * the required length and clears input. Once the code is complete and no request is in progress,
 * it launches one verification coroutine.
 */
package app.chat.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.chat2.ChatActionCoroutine
import app.media.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class InputFilterAction(
    private val length: MutableIntState,
    private val digits: MutableState<String>,
    private val input: MutableState<String?>,
    private val scope: CoroutineScope,
    private val requesting: MutableState<Boolean>,
    private val viewModel: MainViewModel,
    private val searchChecked: () -> Unit,
    private val verified: MutableState<String>,
) : Function1<String, Unit> {
    override fun invoke(v: String) {
        val raw = v.filter { it.isDigit() }
        // For example, with length 4, "a1b2c3d4e5" becomes "1234".
        digits.value = raw.take(length.intValue)
        input.value = null
        val enteredCode = digits.value
        // The requesting flag is set before the launch, so further full-length edits do not start
        // a second request.
        if (digits.value.length == length.intValue && !requesting.value) {
            requesting.value = true
            input.value = null
            scope.launch(
                block = ChatActionCoroutine(
                    viewModel = viewModel,
                    enteredCode = enteredCode,
                    onLoginSuccess = searchChecked,
                    verified = verified,
                    input = input,
                    digits = digits,
                    requesting = requesting,
                    completion = null,
                    5,
                ),
            )
        }
    }
}
