/*
 * Fetches one value for the id in dependencyObject through MainViewModel and writes it into
 * targetState, choosing the call by index. Indices 0 to 2 do a single fetch; any other index polls
 * getChatSettings without end.
 */
package app.chat.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import app.media.MainViewModel

class StatsLoader(
    val apiService: MainViewModel,
    val dependencyObject: Long,
    val targetState: MutableState<Any?>,
    val index: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (index) {
            0 -> targetState.value =
                    apiService.getBoostState(dependencyObject)
            1 -> targetState.value =
                    apiService.getRating(dependencyObject)
            2 -> targetState.value =
                    apiService.getBotProfile(dependencyObject, true)
            else -> {
                // Refreshes the value every 15 seconds for as long as the coroutine lives.
                while (true) {
                    val chatSettings =
                            apiService.getChatSettings(dependencyObject)
                    targetState.value = chatSettings
                    // delay suspends and can be cancelled, so cancelling the coroutine ends the
                    // loop here. An exception from getChatSettings is not caught and also ends it.
                    delay(15000)
                }
            }
        }
    }
}
