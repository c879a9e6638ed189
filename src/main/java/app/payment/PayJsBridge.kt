/*
 * Exposes two methods to JavaScript running in a WebView, passing the pay-info string and the
 * error string unchanged to their own adapter callbacks.
 */
package app.payment

import android.webkit.JavascriptInterface
import app.ui.PaymentActionAdapter

public class PayJsBridge(
    private val onPayInfo: PaymentActionAdapter,
    private val onError: PaymentActionAdapter
) {

    @JavascriptInterface
    public fun setPayInfo(response: String) {
        onPayInfo(response)
    }

    @JavascriptInterface
    public fun handleError(errorResponse: String) {
        onError(errorResponse)
    }
}
