package model

/**
 * What the app's one note player ([voice.VoicePlayerHolder.state]) is doing, as the audio items
 * read it: the [key] (the URL) of the note it holds (null: none), where it is and how long the note
 * is in ms, whether it plays or is still loading, and its speed.
 */
data class PlaybackState(
    val key: String? = null,
    val position: Int = 0,
    val duration: Int = 0,
    val playing: Boolean = false,
    val buffering: Boolean = false,
    val speed: Float = 1.0f,
) {
    /** [playing] under the name the now-playing bar (AnimatedMessageContent) reads. */
    val isPlaying: Boolean get() = playing
    /** [buffering] under the name the now-playing bar reads: the note is still loading. */
    val isLoading: Boolean get() = buffering
    /** [key] under the name ChatActions kind 6 reads: the note held now (null: none). */
    val current: String? get() = key
}
