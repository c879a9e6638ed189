/*
 * Checks whether a chat has messages older than those stored locally by reading the oldest stored
 * timestamp, asking the API for up to 50 earlier messages and saving what comes back. It also
 * forwards a start timestamp to a purchase mapper. Neither function keeps state; all work goes
 * through the passed view model or mapper.
 */
package app.chat

import app.chat.upload.ApplicationPurchaseMapper
import app.chat.upload.action
import app.media.MainViewModel
import color.ColorSpec
import dev.messenger.core.Message
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.builtins.ListSerializer

internal object ChatMessagesLoader {

    suspend fun hasOlderMessages(
        viewModel: MainViewModel,
        chatId: Long
    ): Boolean {
        // A missing row or null value becomes 0, which the request turns into Long.MAX_VALUE as
        // its before bound.
        val oldestMessageTimestamp = viewModel.app.repository.chatQueries
            .oldestMessageTimestamp(chatId)
            .executeQuery()?.value ?: 0L

        // A stored oldest timestamp of exactly 1 returns false without any request.
        if (oldestMessageTimestamp == 1L) return false

        // A failed request still reports that older messages may exist.
        return runCatching {
            // Fetched messages are saved before answering, and an empty page gives false.
            // Cancellation is rethrown so the caller's scope still stops.
            viewModel.app.api.sendRequest<List<Message>>(
                method = "GET",
                endpoint = "/chats/$chatId/messages?before=${
                    oldestMessageTimestamp.takeIf { it != 0L } ?: Long.MAX_VALUE
                }&limit=50",
                body = null,
                serializer = ListSerializer(Message.serializer()),
                headers = null
            )
        }.fold(
            onSuccess = { networkResponse ->
                viewModel.app.repository.saveMessages(networkResponse)
                networkResponse.isNotEmpty()
            },
            onFailure = { if (it is CancellationException) throw it; true }
        )
    }

    suspend fun refreshPurchases(
        scope: CoroutineScope,
        mapper: ApplicationPurchaseMapper,
        startTimestamp: Long
    ) {
        mapper.action(scope, ColorSpec(startTimestamp))
    }
}
