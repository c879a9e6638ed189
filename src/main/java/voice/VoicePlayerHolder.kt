package voice

import android.media.MediaPlayer

/**
 * The app's one player of voice and video notes (vm.playbackController): starting one stops the
 * one before, so two notes never talk at once.
 */
class VoicePlayerHolder {
    /** The note playing now; null once it ended or before the first. */
    var player: MediaPlayer? = null

    /**
     * Plays the note at [url] (NowPlaying.key) from its start once it is prepared. [fallbackDuration]
     * is the length the chat already knows for a note whose file doesn't say (0: none known), and
     * [title] names it; neither is shown yet.
     */
    @Suppress("UNUSED_PARAMETER")
    fun play(fallbackDuration: Int, url: String, title: String) {
        player?.release()
        player = MediaPlayer().apply {
            setDataSource(url)
            setOnPreparedListener { it.start() }
            setOnCompletionListener { done ->
                done.release()
                if (player === done) player = null
            }
            prepareAsync()
        }
    }
}
