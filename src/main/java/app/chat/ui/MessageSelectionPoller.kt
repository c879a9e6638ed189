/*
 * Scrolls a chat list to the latest message and briefly highlights it. The poller builds the
 * message key and searches the keyed list up to twelve times, loading older messages on the IO
 * dispatcher between searches. Once the message is found, it publishes the key in keyState for
 * 1600 ms.
 */
package app.chat.ui

import app.media.MainViewModel
import f5.q0
import w1.f
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class MessageSelectionPoller(
    private val latestMessage: androidx.compose.runtime.MutableState<dev.messenger.core.Message?>,
    private val messages: kotlin.collections.List<KeyedState>,
    private val scrollerRef: w1.v_2,
    private val metricsRef: f5.c_2,
    private val repositoryRef: MainViewModel,
    private val chatId: Long,
    private val keyState: androidx.compose.runtime.MutableState<String?>,
    private val clockRef: androidx.compose.runtime.MutableLongState,
) {
    suspend fun run() {
        // The key has the form "m<chatId>:<id>" and must match the keys in messages; without a
        // latest message nothing happens.
        val targetKey = latestMessage.value?.let { "m${it.chatId}:${it.id}" } ?: return
        // Up to 12 attempts: scroll to the message once it is present, otherwise load older messages.
        var found = false
        for (attempt in 0 until 12) {
            val index = messages.indexOfFirst { it.key == targetKey }
            if (index >= 0) {
                scrollerRef.f(index, -metricsRef.q0(160))
                found = true
                break
            }
            val hasMore = withContext(Dispatchers.IO) {
                repositoryRef.loadOlderMessages(chatId)
            }
            if (hasMore) {
                // After older messages load, the clock state is bumped by 60 and a 250 ms pause
                // follows before the next search.
                clockRef.longValue = clockRef.longValue + 60L
                delay(250)
            }
        }
        if (!found) return
        keyState.value = targetKey
        delay(1600)
        // Clears the highlight only if no other key replaced it during the wait.
        if (keyState.value == targetKey) {
            keyState.value = null
        }
    }
}
