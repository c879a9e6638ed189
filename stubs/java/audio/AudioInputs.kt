/** CameraX audio source internals (its state, callback and executor; the audio stream, its record and recording callback), internal to camera-video, under made-up names encoder.ChatPairMapper kinds 27 and 28 use: plain declarations. */
package audio

import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

abstract class AudioInput {
    abstract val state: Any?
    abstract var callbackExecutor: Executor?
    abstract var callback: callbacks.AudioSourceCallback?
}

abstract class AudioStreamWrapper {
    abstract val stream: AudioStream

    abstract class AudioStream {
        abstract val started: AtomicBoolean
        abstract var callback: recording.AudioStreamCallback?
        abstract var callbackExecutor: Executor?
        abstract var recordingCallback: RecordingCallback?
        abstract val audioRecord: android.media.AudioRecord
        abstract fun checkNotReleased()
    }
}

class RecordingCallback(val stream: AudioStreamWrapper.AudioStream) : android.media.AudioManager.AudioRecordingCallback()
