package app.chat.ui

import android.content.Context
import android.webkit.WebView
import app.media.MainViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The object a bot's web app page reaches as `YablokoAndroid` (ChatActionHandler mode 0). The
 * page's messages would go to [WebViewMessageHandler], which waits in src/pending for its
 * `ChatActionsCoroutine` sender; no web app runs here, so the bridge only holds what its caller
 * gives it.
 */
class WebViewBridge(
    val webView: WebView,
    val holder: () -> Unit,
    val scope: CoroutineScope,
    val viewModel: MainViewModel,
    val chatId: Long,
    val context: Context,
)
