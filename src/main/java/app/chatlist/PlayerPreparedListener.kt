/*
 * Starts a voice clip once the player is prepared and drives its progress in the holder's shared
 * state. The position is advanced by a 200 ms tick rather than read from the player, until it
 * reaches the duration.
 */
package app.chatlist

import android.media.MediaPlayer
import app.ui.VoicePlayerHolder
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PlayerPreparedListener(
    private val owner: VoicePlayerHolder,
    private val fallbackDuration: Int,
) : MediaPlayer.OnPreparedListener {

    override fun onPrepared(player: MediaPlayer) {
        owner.apply {
            applyPlaybackParams(player, state.value.speed)
            player.start()
            // A reported duration of 0 or less falls back to the value given at construction.
            state.value = state.value.copy(isPlaying = true, durationMs = player.duration.takeIf { it > 0 } ?: fallbackDuration)
            // Cancelling first keeps a single ticker writing the position.
            job?.cancel()
            job = scope.launch {
                while (true) {
                    val pos = state.value.positionMs
                    if (pos < state.value.durationMs) {
                        state.value = state.value.copy(positionMs = pos + 200)
                    } else {
                        state.value = state.value.copy(positionMs = 0, isPlaying = false, speed = 1f)
                        break
                    }
                    delay(200)
                }
            }
        }
    }
}
