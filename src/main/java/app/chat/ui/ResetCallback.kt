/*
 * Clears a state holder and then passes the item to resetError, with resetLoading choosing how the
 * item is cast and what is stored.
 */
package app.chat.ui

import androidx.compose.runtime.MutableState
import dev.messenger.core.BotInfo

class ResetCallback(
    private val resetError: (Any?) -> Unit,
    private val clearState: MutableState<Any?>,
    private val resetLoading: Int,
) : Function1<Any?, Unit> {
    /**
     * Modes 1 and others expect a Long and store null; mode 0 expects BotInfo and stores false.
     */
    override fun invoke(item: Any?) = when (resetLoading) {
        1 -> {
            val id = item as Long
            clearState.value = null
            resetError(id)
        }

        0 -> {
            val info = item as BotInfo
            var committed = false
            clearState.value = committed
            resetError(info)
        }

        else -> {
            val id = item as Long
            clearState.value = null
            resetError(id)
        }
    }
}
