package model

/**
 * What the app's one note player ([voice.VoicePlayerHolder.state]) is doing, as the audio items
 * read it: the [key] (the URL) of the note it holds (null: none), where it is and how long the note
 * is in ms, whether it plays or is still loading, and its speed. The fields carry the names the
 * first commit's PlayerPreparedListener sets them by.
 */
data class PlaybackState(
    val key: String? = null,
    val positionMs: Int = 0,
    val durationMs: Int = 0,
    val isPlaying: Boolean = false,
    val buffering: Boolean = false,
    val speed: Float = 1.0f,
) {
    /** [positionMs], [durationMs] and [isPlaying] under the names the audio items (MediaPickerKt) read. */
    val position: Int get() = positionMs
    val duration: Int get() = durationMs
    val playing: Boolean get() = isPlaying
    /** [buffering] under the name the now-playing bar reads: the note is still loading. */
    val isLoading: Boolean get() = buffering
    /** [key] under the name ChatActions kind 6 reads: the note held now (null: none). */
    val current: String? get() = key

    /** A copy at [position], as TaskSuspendLambda kind 14 moves it to the player's. */
    fun copy(position: Int): PlaybackState = copy(positionMs = position)
}
