package chat

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

/**
 * VideoPlayerDialog's DisposableEffect on its player (the decompiled lambda's [kind] 14): while the
 * dialog shows, [playing] follows the player, and when it leaves the player is released, as the
 * dialog built it for its one url.
 */
class PlayerEffect(val kind: Int, private val player: ExoPlayer, private val playing: MutableState<Boolean>) :
    (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val listener = object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                playing.value = isPlaying
            }
        }
        player.addListener(listener)
        return scope.onDispose {
            player.removeListener(listener)
            player.release()
        }
    }
}
