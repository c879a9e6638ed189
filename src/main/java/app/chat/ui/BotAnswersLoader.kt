/*
 * Fills a shared Compose state with one result chosen by kind. Kind 0 fetches the bot's answers
 * with a GET request and stores an empty BotAnswers on any failure. Any other kind asks the view
 * model for a join link and stores null when that call fails.
 */
package app.chat.ui

import app.chat.sendRequest
import app.media.MainViewModel
import dev.messenger.core.BotAnswers

internal class BotAnswersLoader(
    private val kind: Int,
    private val repository: MainViewModel,
    private val chatId: Long,
    private val resultState: androidx.compose.runtime.MutableState<Any?>,
) {
    suspend fun load(scope: kotlinx.coroutines.CoroutineScope) {
        if (kind == 0) {
            val result = runCatching {
                repository.app.apiClient().sendRequest("GET", "/bots/$chatId/answers", null, BotAnswers.serializer(), null)
            }
                .getOrElse { BotAnswers() }
            resultState.value = result
        } else {
            val result = runCatching { repository.createJoinLink(chatId) }.getOrNull()
            resultState.value = result
        }
    }
}
