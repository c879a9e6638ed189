/*
 * Applies the result of a PIN prompt to the view model and two UI flags. `initial` picks how
 * `value` is read: 0 expects a Boolean, and any other number expects the entered PIN `String`.
 */
package app.chat.ui

import app.chat.viewmodel.ChatViewModel

class PinEntryCallback(
    val viewModel: ChatViewModel,
    val hasPin: r2.MutableState<Boolean>,
    val pinError: r2.MutableState<Boolean>,
    val initial: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (initial) {
            0 -> {
                if (value as Boolean) {
                    hasPin.value = true
                } else {
                    // A false answer clears the stored PIN and resets the error flag but leaves
                    // `hasPin` as it was.
                    viewModel.setPinCode(null)
                    pinError.value = false
                }
            }

            else -> {
                val pin = value as String
                viewModel.setPinCode(pin)
                hasPin.value = true
                pinError.value = false
            }
        }
    }
}
