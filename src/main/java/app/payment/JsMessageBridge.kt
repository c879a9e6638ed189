/*
 * Exposes postMessage to WebView JavaScript and passes each message string to handler.
 */
package app.payment

import android.webkit.JavascriptInterface

class JsMessageBridge(val handler: (String) -> Any?) {
    @JavascriptInterface
    fun postMessage(message: String) {
        handler(message)
    }
}
