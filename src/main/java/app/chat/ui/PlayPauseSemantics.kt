/*
 * Passes the receiver and a text to x_2.b: "Пауза" only when isPlaying is true and the player
 * state reads playing, otherwise "Слушать"; both variants choose the text the same way.
 */
package app.chat.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.chatlist.PlayerState
import q4.x_2

class PlayPauseSemantics(val isPlaying: Boolean, val state: MutableState<PlayerState>, val stateHolder: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        when (stateHolder) {
            0 -> {
                x_2.b(semantics, if (isPlaying && state.value.playing) "Пауза" else "Слушать")
            }
            else -> {
                x_2.b(semantics, if (isPlaying && state.value.playing) "Пауза" else "Слушать")
            }
        }
    }
}
