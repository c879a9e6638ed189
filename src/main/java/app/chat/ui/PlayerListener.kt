/*
 * Forwards player events into a VideoPlayerState, resetting it to no item, zero progress and no
 * buffering on error or at playback state 4.
 */
package app.chat.ui

import f7.a
import f7.b
import f7.c
import r2.i

class PlayerListener(val playerState: VideoPlayerState) : f7.k0_2 {

    override fun onVideoSizeChanged(size: f7.b1_2) {
        // Both a and b must be positive, so the division by size.b never sees zero.
        if (size.a > 0 && size.b > 0) {
            val ratio = (size.a * size.c) / size.b
            playerState.videoAspectRatio.i(ratio)
        }
    }

    override fun onPlayerError(error: f7.g0_2) {
        playerState.setActiveItem(null)
        playerState.setProgress(0.0f)
        playerState.setBuffering(false)
        // onError is optional, and the reset above runs even when it is null.
        playerState.onError?.invoke("Не удалось воспроизвести — проверьте интернет")
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        playerState.isPlayingState.value = isPlaying
    }

    // Playback state 2 is buffering, 4 is ended.
    override fun onPlaybackStateChanged(playbackState: Int) {
        playerState.setBuffering(playbackState == 2)
        if (playbackState == 4) {
            playerState.setActiveItem(null)
            playerState.setProgress(0.0f)
            playerState.setBuffering(false)
        }
    }
}
