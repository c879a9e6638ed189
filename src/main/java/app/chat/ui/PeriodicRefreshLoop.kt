/*
 * Updates player progress in an endless loop, every 100 ms when kind is 0 and every 50 ms
 * otherwise, until cancelled.
 */
package app.chat.ui

import kotlinx.coroutines.delay

internal class PeriodicRefreshLoop(
    private val kind: Int,
    private val refresher: VideoPlayerState,
) {
    suspend fun run() {
        while (true) {
            refresher.updateProgress()
            delay(if (kind == 0) 100 else 50)
        }
    }
}
