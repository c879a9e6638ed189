/*
 * Fills a produceState holder with chat results. Switch 0 resolves the query once, only while
 * nothing is stored yet. Any other switch clears the value, skips queries under two characters,
 * waits 350 ms, then searches.
 */
package app.chat.ui

import androidx.compose.runtime.ProduceStateScope
import app.media.MainViewModel
import kotlinx.coroutines.delay

class ChatLookupCoroutine(
    private val switchId: Int,
    private val query: String,
    private val repository: MainViewModel,
    private val stateHolder: ProduceStateScope<Any?>,
) {
    suspend fun run() {
        if (switchId == 0) {
            if (stateHolder.value == null)
                stateHolder.value = repository.resolveChat(query)
        } else {
            // Cleared first, so a one-character query leaves null instead of stale results.
            stateHolder.value = null
            if (query.length < 2) return
            // debounce before searching
            delay(350)
            stateHolder.value = repository.searchChats(query, null)
        }
    }
}
