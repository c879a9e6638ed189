package app.chat.ui

import android.app.Application
import android.content.Context
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.media.StateSetterAction

class VideoPlayerState(app: Application) {

    val appContext: Context = app
    val titleState = mutableStateOf<String?>(null)
    val progressState = mutableFloatStateOf(0f)
    val isPlayingState = mutableStateOf(false)
    val isLoadingState = mutableStateOf(false)
    val speedState = mutableFloatStateOf(1f)

    var player: ExoPlayer? = null
    var sessionConfig: StateSetterAction? = null

    /** Плеер создаётся при первом обращении. */
    val exoPlayer: ExoPlayer
        get() = player ?: run {
            // The player is created only once and cached in player; later reads return the same
            // instance.
            val newPlayer = ExoPlayer.Builder(appContext).build()
            newPlayer.repeatMode = Player.REPEAT_MODE_OFF
            val listener = PlayerListener(this)
            newPlayer.addListener(listener)
            player = newPlayer
            newPlayer
        }

    /** Lets the player go; a later read of [exoPlayer] builds a new one (StateResetAction kind 19). */
    fun release() {
        player?.release()
        player = null
    }

    /** Pauses the video, if a player was made (ChatLoadAction kind 0 before another one opens). */
    fun pause() {
        player?.pause()
    }

    fun setTitle(s: String?) { titleState.value = s }
    fun setLoading(z: Boolean) { isLoadingState.value = z }
    fun setProgress(f1: Float) { progressState.floatValue = f1 }

    fun reset() {
        // The player is only stopped, not released, so exoPlayer reuses it.
        player?.stop()
        setTitle(null)
        setProgress(0f)
        setLoading(false)
    }

    // PlayerListener's names for the state above, and the two values only it writes.
    /** The video's width to height as the player last reported it; 16:9 until it does. */
    val videoAspectRatio = mutableFloatStateOf(16f / 9f)
    /** Told why playback failed, when a screen shows it. */
    var onError: ((String) -> Unit)? = null
    fun setActiveItem(s: String?) = setTitle(s)
    fun setBuffering(z: Boolean) = setLoading(z)

    // ChatActions kind 6's names for the player and the state above (a round video's play).
    val exo: ExoPlayer get() = exoPlayer
    @set:JvmName("assignTitle")
    var title: String?
        get() = titleState.value
        set(value) = setTitle(value)
    @set:JvmName("assignProgress")
    var progress: Float
        get() = progressState.floatValue
        set(value) = setProgress(value)
    var speed: Float
        get() = speedState.floatValue
        set(value) { speedState.floatValue = value }
    @set:JvmName("assignLoading")
    var loading: Boolean
        get() = isLoadingState.value
        set(value) = setLoading(value)

    /**
     * The now-playing bar's play/pause (AnimatedMessageContent): flips the player's play-when-ready
     * as ChatMenuAction kind 3 does; with no player yet a tap does nothing.
     */
    fun togglePlayback() {
        player?.let { it.playWhenReady = !it.playWhenReady }
    }

    fun updateProgress() {
        player?.let {
            // ExoPlayer reports an unknown duration as a negative value, so progress is left
            // unchanged until it is known; e.g. 30 000 of 120 000 ms gives 0.25.
            if (it.duration > 0) {
                val rx = it.currentPosition.toFloat() / it.duration
                setProgress(rx.coerceIn(0f, 1f))
            }
        }
    }
}
