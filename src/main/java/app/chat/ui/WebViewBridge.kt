package app.chat.ui

import android.content.Context
import android.webkit.JavascriptInterface
import android.webkit.WebView
import app.media.MainViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The object a bot's web app page reaches as `YablokoAndroid` (ChatActionHandler mode 0). Each
 * message the page posts goes to [WebViewMessageHandler] on the view's thread: "data" to the bot
 * (then [holder] closes the app), "haptic", "close". The tree does not name the page's method;
 * it is `postMessage`.
 */
class WebViewBridge(
    val webView: WebView,
    val holder: () -> Unit,
    val scope: CoroutineScope,
    val viewModel: MainViewModel,
    val chatId: Long,
    val context: Context,
) {
    @JavascriptInterface
    fun postMessage(payload: String) {
        webView.post(WebViewMessageHandler(holder, webView, scope, payload, viewModel, chatId, context))
    }
}
