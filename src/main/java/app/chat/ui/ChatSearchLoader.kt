/*
 * Runs one of two loads and writes the result into pendingState. Variant 0 checks the subscription
 * for the Chat held in queryState, and any other variant searches the catalog for the String held
 * there. A mismatched queryState type makes the casts throw.
 */
package app.chat.ui

import androidx.compose.runtime.MutableState
import dev.messenger.core.Chat

import app.media.MainViewModel
import kotlinx.coroutines.delay

class ChatSearchLoader(
    private val variant: Int,
    private val pendingState: MutableState<Any?>,
    private val repository: MainViewModel,
    private val queryState: MutableState<*>
) {
    suspend fun run(): Any {
        // With no chat, pendingState becomes null and the repository is not called.
        if (variant == 0) {
            val currentChat = queryState.value as Chat?
            pendingState.value = currentChat?.let {
                repository.checkSubscription(it.id)
            }
        } else {
            val queryString = queryState.value as String
            // Non-blank queries wait 300 ms first. The text is read again afterwards, so edits
            // made during the wait are used.
            if (!queryString.isBlank()) {
                delay(300L)
            }

            // For example, "  cat " becomes "cat", and a query of only spaces becomes null.
            val trimmed = (queryState.value as String).trim()
            val finalQuery = if (trimmed.isBlank()) null else trimmed

            // A null catalog result is replaced with an empty list.
            pendingState.value = repository.searchCatalog(finalQuery) ?: emptyList<Chat>()
        }
        return Unit
    }
}
