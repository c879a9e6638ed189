/*
 * Handles one JSON message from a web view when run. The payload is parsed as an object and
 * dispatched on its "type" string. "data" launches a coroutine that sends the text to the bot for
 * this chat, "haptic" plays a click on the web view, and "close" calls the close callback. Other
 * types and unparsable payloads are ignored.
 */
package app.chat.ui

import app.chat3.ChatActionsCoroutine
import app.media.MainViewModel
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

internal class WebViewMessageHandler(
    private val closeCallback: () -> Unit,
    private val webView: android.webkit.WebView,
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val payload: String,
    private val repository: MainViewModel,
    private val chatId: Long,
    private val context: android.content.Context,
) : Runnable {
    override fun run() {
        val root = runCatching {
            Json.decodeFromString(JsonElement.serializer(), payload) as kotlinx.serialization.json.JsonObject
        }.getOrNull()
        val type = (root?.get("type") as? kotlinx.serialization.json.JsonPrimitive)?.content ?: return
        when (type) {
            "data" -> {
                // A missing or non-primitive "data" field sends an empty string.
                val text = (root["data"] as? kotlinx.serialization.json.JsonPrimitive)?.content ?: ""
                scope.launch { ChatActionsCoroutine().sendToBot(repository, chatId, text, context, closeCallback) }
            }
            "haptic" -> {
                webView.performHapticFeedback(android.view.HapticFeedbackConstants.CONTEXT_CLICK)
            }
            "close" -> closeCallback()
        }
    }
}
