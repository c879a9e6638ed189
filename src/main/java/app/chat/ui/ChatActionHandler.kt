/*
 * Behaves as one of two callbacks, picked by which public constructor built it, with the shared
 * fields holding different types in each mode. In the web view mode, invoke takes a Context,
 * builds a scripted WebView with a JavaScript bridge, and loads the URL from the state. In the
 * link mode, invoke takes a link string and sends it to in-app navigation, a mention coroutine, a
 * sent slash command, or the system URI handler.
 */
package app.chat.ui

import android.content.Context
import android.webkit.WebView
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.UriHandler
import app.media.MainViewModel
import app.messages.SendOptions
import dev.messenger.core.Chat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Mode 0 creates the chat web view; any other mode handles a tapped link.
class ChatActionHandler private constructor(
    private val mode: Int,
    private val viewModel: MainViewModel,
    private val scope: CoroutineScope,
    private val chatId: Long,
    private val chatState: MutableState<*>,
    private val holder: Any,
    private val context: Any,
) : Function1<Any?, Any> {

    /**
     * Link mode: sentCommands is stored in holder and uriHandler in context, so invoke must then
     * get a String.
     */
    constructor(
        viewModel: MainViewModel,
        scope: CoroutineScope,
        chatId: Long,
        chatState: MutableState<Chat?>,
        sentCommands: MutableIntState,
        uriHandler: UriHandler,
    ) : this(1, viewModel, scope, chatId, chatState, sentCommands, uriHandler)

    /**
     * Web view mode: urlState must hold a non-null URL when invoke runs, or the !! in loadUrl
     * throws.
     */
    constructor(
        holder: () -> Unit,
        scope: CoroutineScope,
        viewModel: MainViewModel,
        chatId: Long,
        context: Context,
        urlState: MutableState<String?>,
    ) : this(0, viewModel, scope, chatId, urlState, holder, context)

    /**
     * A wrong argument type for the mode throws ClassCastException; mode 0 returns the WebView and
     * other modes return Unit.
     */
    override fun invoke(arg: Any?): Any = when (mode) {
        0 -> {
            @Suppress("UNCHECKED_CAST")
            val onEvent = holder as () -> Unit
            val appContext = context as Context
            val ctx = arg as Context
            val wv = WebView(ctx)
            wv.settings.javaScriptEnabled = true
            wv.settings.domStorageEnabled = true
            wv.settings.mediaPlaybackRequiresUserGesture = true
            wv.setBackgroundColor(0x00000000)
            // Page script sees the bridge under this name, wired to the same WebView, callback,
            // scope, view model, chat id and stored context.
            wv.addJavascriptInterface(
                WebViewBridge(
                    webView = wv,
                    holder = onEvent,
                    scope = scope,
                    viewModel = viewModel,
                    chatId = chatId,
                    context = appContext,
                ),
                "YablokoAndroid",
            )
            wv.webViewClient = ExternalLinkClient(ctx)
            // The URL is read once, at creation, so later state changes do not reload this view.
            wv.loadUrl((chatState.value as String?)!!)
            wv
        }

        else -> {
            val sentCommands = holder as MutableIntState
            val uriHandler = context as UriHandler
            val link = arg as String
            val parsed = parseLink(link)
            // Checked first, so a prefixed link never falls through to the mention, command or URI
            // branches.
            val prefix = viewModel.buildLink("")
            if (link.startsWith(prefix)) {
                // Keep only the first path segment after the app's own link prefix
                val name = link.removePrefix(prefix).substringBefore('?').substringBefore('/')
                viewModel.linkTarget.value = name
            } else if (link.startsWith("@")) {
                scope.launch(block = MentionCoroutine(viewModel, link, null, 1))
            } else if (link.startsWith("/")) {
                val chat = chatState.value as Chat?
                if (chat == null || chat.canPost) {
                    viewModel.sendMessage(chatId, link, null, false, SendOptions.DEFAULT)
                    sentCommands.intValue = sentCommands.intValue + 1
                }
            } else if (parsed != null) {
                viewModel.openLink(parsed.target)
            } else {
                // A failure to open the URI is swallowed.
                runCatching { uriHandler.openUri(link) }
            }
            Unit
        }
    }
}
