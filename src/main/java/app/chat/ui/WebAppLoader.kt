/*
 * Asks the server for web app init data for the bot and writes either the bot name and a launch
 * URL or an error message into the shared states.
 */
package app.chat.ui

import androidx.compose.runtime.MutableState
import app.chat.sendRequest
import app.media.MainViewModel
import dev.messenger.core.WebAppInit
import dev.messenger.core.WebAppInitRequest
import java.net.URLEncoder
import kotlinx.serialization.serializer

class WebAppLoader(val viewModel: MainViewModel, val userId: Long, val darkTheme: Boolean, val url: String, val botNameState: MutableState<String>, val webAppUrlState: MutableState<String?>, val errorState: MutableState<String?>) {
    suspend fun load() {
        val theme = if (darkTheme) "dark" else "light"
        runCatching {
            val client = viewModel.app.apiClient()
            client.sendRequest("POST", "/webapp/init", client.json.encodeToString(serializer(), WebAppInitRequest(botId = userId, theme = theme)), WebAppInit.serializer(), null)
        }.onSuccess { init ->
            // A blank name from the server keeps the current one
            botNameState.value = init.botName.ifBlank { botNameState.value }
            // The init data is form-encoded once and reused under both fragment keys.
            val encoded = URLEncoder.encode(init.initData, "UTF-8")
            // Any fragment already in url is dropped before the new one is appended, so calling
            // this again does not stack fragments.
            webAppUrlState.value = "${url.substringBefore('#')}#yabloko=$encoded&tgWebAppData=$encoded&theme=$theme"
        }.onFailure { error ->
            errorState.value = error.message ?: "Не удалось открыть"
        }
    }
}
