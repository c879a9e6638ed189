/*
 * A Player listener that sets the shared error state to true on any playback error, and never sets
 * it back.
 */
package app.chat.ui

import androidx.compose.runtime.MutableState
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player

class ErrorFlagSetter(
    private val errorState: MutableState<in Boolean>
) : Player.Listener {
    override fun onPlayerError(error: PlaybackException) {
        errorState.value = true
    }
}
