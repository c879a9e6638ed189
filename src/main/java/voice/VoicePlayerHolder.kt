package voice

import android.media.MediaPlayer
import android.media.PlaybackParams
import app.chatlist.PlayerPreparedListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow
import model.PlaybackState

/**
 * The app's one player of voice and video notes (vm.playbackController): starting one stops the
 * one before, so two notes never talk at once. [state] tells the audio items which note it holds.
 */
class VoicePlayerHolder {
    /** The note playing now; null once it ended or before the first. */
    var player: MediaPlayer? = null

    /** The held note, where it is and at what speed; while it plays, [job] moves its position on. */
    val state = MutableStateFlow(PlaybackState())

    /** The ticker of the playing note (the first commit's PlayerPreparedListener starts it on [scope]). */
    var job: Job? = null
    val scope = MainScope()
    /** [state] under the name ChatActions kind 6 reads it by. */
    val now get() = state

    /**
     * Plays the note at [url] (NowPlaying.key) from its start once it is prepared. [fallbackDuration]
     * is the length the chat already knows for a note whose file doesn't say (0: none known), and
     * [title] names it; the title is not shown yet.
     */
    @Suppress("UNUSED_PARAMETER")
    fun play(fallbackDuration: Int, url: String, title: String) {
        stop()
        state.value = state.value.copy(key = url, durationMs = fallbackDuration, buffering = true)
        val prepared = PlayerPreparedListener(this, fallbackDuration)
        player = MediaPlayer().apply {
            setDataSource(url)
            setOnPreparedListener {
                state.value = state.value.copy(buffering = false)
                prepared.onPrepared(it)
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
        job?.cancel()
        player?.release()
        player = null
        state.value = PlaybackState(speed = state.value.speed)
    }

    /** [stop], as the view model does when it goes (StateResetAction kind 19). */
    fun release() = stop()

    /** Pauses the held note (its ticker too), or goes on with it as PlayerPreparedListener starts it. */
    fun toggle() {
        val p = player ?: return
        if (state.value.buffering) return
        if (p.isPlaying) {
            p.pause()
            job?.cancel()
            state.value = state.value.copy(isPlaying = false, positionMs = p.currentPosition)
        } else PlayerPreparedListener(this, state.value.durationMs).onPrepared(p)
    }

    /** Moves the held note to [fraction] (0..1) of its length. */
    fun seekTo(fraction: Float) {
        val p = player ?: return
        val position = (state.value.duration * fraction.coerceIn(0f, 1f)).toInt()
        if (!state.value.buffering) p.seekTo(position)
        state.value = state.value.copy(positionMs = position)
    }

    /** A tap at [fraction] of the note [key]'s track (SizeFractionUpdater): moves it there when it is the held one. */
    fun setFraction(key: String, fraction: Float) {
        if (state.value.key == key) seekTo(fraction)
    }

    /** The next speed of 1×, 1.5× and 2× (after 2×, 1× again). */
    fun cycleSpeed() {
        val next = when (state.value.speed) { 1.0f -> 1.5f; 1.5f -> 2.0f; else -> 1.0f }
        player?.let { if (it.isPlaying) applyPlaybackParams(it, next) }
        state.value = state.value.copy(speed = next)
    }

    /** Sets [speed] on a playing player, or on one about to start (on a paused one, setting it would start it). */
    fun applyPlaybackParams(p: MediaPlayer, speed: Float) {
        p.playbackParams = PlaybackParams().setSpeed(speed)
    }
}
