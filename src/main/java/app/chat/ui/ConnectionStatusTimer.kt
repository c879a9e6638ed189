/*
 * Runs one of two timed updates chosen by kind. Kind 0 sets onlineState to false, stops if
 * pendingState holds ONLINE, and otherwise sets onlineState to true after three seconds. Any other
 * kind writes false to pendingState at once when onlineState holds ONLINE, or true after two
 * seconds.
 */
package app.chat.ui

import app.chatlist.ConnectionState as ConnectionStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ConnectionStatusTimer(
    val kind: Int,
    val onlineState: r2.MutableState<Any?>,
    val pendingState: r2.MutableState<Any?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 0) {
            onlineState.value = false
            if (pendingState.value as ConnectionStatus == ConnectionStatus.ONLINE) return
            delay(3_000L)
            onlineState.value = true
        } else {
            val pending = if (onlineState.value as ConnectionStatus == ConnectionStatus.ONLINE) {
                false
            } else {
                delay(2_000L)
                true
            }
            pendingState.value = pending
        }
    }
}
