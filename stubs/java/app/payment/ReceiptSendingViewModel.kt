/** Stand-in for the pay SDK's receipt-sending view model (the SDK is not served by any registry): its backend cannot be had, so a send ends in the screen's system error. */
package app.payment

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class ReceiptSendingViewModel : ViewModel() {
    private val state = MutableStateFlow<State>(State.Content(hasValidationError = false, isSendReceiptButtonEnabled = true))

    fun observe(): Flow<State> = state

    /** No pay backend answers here, so no receipt is sent. */
    fun sendReceipt(email: String) {
        state.value = State.SystemError
    }
}

/** The receipt screen's state: the form, a send in flight, or a failure. */
sealed class State {
    open val hasValidationError: Boolean get() = false
    open val isSendReceiptButtonEnabled: Boolean get() = false

    fun render(onContent: () -> Unit, onProgress: () -> Unit, onSystemError: () -> Unit) = when (this) {
        is Content -> onContent()
        Progress -> onProgress()
        SystemError -> onSystemError()
    }

    class Content(override val hasValidationError: Boolean, override val isSendReceiptButtonEnabled: Boolean) : State()
    object Progress : State()
    object SystemError : State()
}
