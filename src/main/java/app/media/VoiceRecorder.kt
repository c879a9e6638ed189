package app.media

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf

/**
 * The composer's voice recorder, as messageContent reads it. Recording needs the device's
 * microphone, which the build has no recorder for, so it never records: the recording bar stays
 * hidden and the composer shows its text field.
 */
class VoiceRecorder {
    /** Whether the recording was locked (hands-free). */
    val locked: MutableState<Boolean> = mutableStateOf(false)

    /** The input level, 0..1, the recording bar draws. */
    val level: MutableFloatState = mutableFloatStateOf(0f)

    fun isRecording(): Boolean = false

    /** Stops the recording, as DisposableCleanup calls it under its short name; nothing records in the build. */
    fun i() {}
}
