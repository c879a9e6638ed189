/*
 * Exposes three methods to page JavaScript that forward success, close and error signals to Kotlin
 * callbacks.
 */
package app.payment

import android.webkit.JavascriptInterface

internal class PaymentJsBridge(
    private val onSuccess: () -> Unit,
    private val onClose: () -> Unit,
    private val onError: (String) -> Any?,
) {
    @JavascriptInterface
    fun handleSuccess() {
        onSuccess()
    }

    @JavascriptInterface
    fun handleClose() {
        onClose()
    }

    /**
     * Only the raw error string is passed on, and the callback's return value is discarded.
     */
    @JavascriptInterface
    fun handleError(errorResponse: String) {
        onError(errorResponse)
    }
}
