package voice

import android.media.MediaPlayer
import android.media.PlaybackParams
import kotlinx.coroutines.flow.MutableStateFlow
import model.PlaybackState

/**
 * The app's one player of voice and video notes (vm.playbackController): starting one stops the
 * one before, so two notes never talk at once. [state] tells the audio items which note it holds.
 */
class VoicePlayerHolder {
    /** The note playing now; null once it ended or before the first. */
    var player: MediaPlayer? = null

    /** The held note, where it is and at what speed; position is read when the player is paused or moved. */
    val state = MutableStateFlow(PlaybackState())
    /** [state] under the name ChatActions kind 6 reads it by. */
    val now get() = state

    /**
     * Plays the note at [url] (NowPlaying.key) from its start once it is prepared. [fallbackDuration]
     * is the length the chat already knows for a note whose file doesn't say (0: none known), and
     * [title] names it; the title is not shown yet.
     */
    @Suppress("UNUSED_PARAMETER")
    fun play(fallbackDuration: Int, url: String, title: String) {
        player?.release()
        val speed = state.value.speed
        state.value = PlaybackState(key = url, duration = fallbackDuration, buffering = true, speed = speed)
        player = MediaPlayer().apply {
            setDataSource(url)
            setOnPreparedListener {
                it.start()
                if (speed != 1.0f) applySpeed(it, speed)
                state.value = state.value.copy(buffering = false, playing = true, duration = it.duration.takeIf { d -> d > 0 } ?: fallbackDuration)
            }
            setOnCompletionListener { done ->
                done.release()
                if (player === done) {
                    player = null
                    state.value = PlaybackState(speed = state.value.speed)
                }
            }
            prepareAsync()
        }
    }

    /** Stops the held note and lets it go (StateResetAction kinds 10 and 18). */
    fun stop() {
        player?.release()
        player = null
        state.value = PlaybackState(speed = state.value.speed)
    }

    /** [stop], as the view model does when it goes (StateResetAction kind 19). */
    fun release() = stop()

    /** Pauses the held note, or goes on with it. */
    fun toggle() {
        val p = player ?: return
        if (state.value.buffering) return
        if (p.isPlaying) p.pause() else p.start()
        state.value = state.value.copy(playing = p.isPlaying, position = p.currentPosition)
    }

    /** Moves the held note to [fraction] (0..1) of its length. */
    fun seekTo(fraction: Float) {
        val p = player ?: return
        val position = (state.value.duration * fraction.coerceIn(0f, 1f)).toInt()
        if (!state.value.buffering) p.seekTo(position)
        state.value = state.value.copy(position = position)
    }

    /** A tap at [fraction] of the note [key]'s track (SizeFractionUpdater): moves it there when it is the held one. */
    fun setFraction(key: String, fraction: Float) {
        if (state.value.key == key) seekTo(fraction)
    }

    /** The next speed of 1×, 1.5× and 2× (after 2×, 1× again). */
    fun cycleSpeed() {
        val next = when (state.value.speed) { 1.0f -> 1.5f; 1.5f -> 2.0f; else -> 1.0f }
        player?.let { if (it.isPlaying) applySpeed(it, next) }
        state.value = state.value.copy(speed = next)
    }

    /** Sets [speed] on a playing player (on a paused one, setting it would start it). */
    private fun applySpeed(p: MediaPlayer, speed: Float) {
        p.playbackParams = PlaybackParams().setSpeed(speed)
    }
}
