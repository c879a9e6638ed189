package app.media

import android.content.Context
import android.media.MediaRecorder
import android.os.Build
import android.os.SystemClock
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import java.io.File

/**
 * The composer's voice recorder, as messageContent reads it: Android's MediaRecorder writes the
 * microphone as Opus in an Ogg file under files/outgoing (what the upload names "audio/ogg"; the
 * framework writes Ogg from API 29, so older devices cannot record). The
 * file and its length go to the callback given at [start] when the recording is sent.
 */
class VoiceRecorder {
    /** Whether the recording was locked (hands-free). */
    val locked: MutableState<Boolean> = mutableStateOf(false)

    /** The input level, 0..1, the recording bar draws. */
    val level: MutableFloatState = mutableFloatStateOf(0f)

    /** A state, so the composer swaps its field for the recording bar while this is true. */
    private val recording: MutableState<Boolean> = mutableStateOf(false)

    private var recorder: MediaRecorder? = null
    /** The recorder while a message is recorded (StateResetAction kind 15 reads the elapsed time while it exists). */
    val mediaRecorder: MediaRecorder? get() = recorder
    private var file: File? = null
    var startedAt = 0L
        private set
    private var onRecorded: ((String, Long) -> Unit)? = null

    /** The length of the last recording sent, in ms (the composer's onSendRecording carries only its path). */
    var durationMs = 0L
        private set

    fun isRecording(): Boolean = recording.value

    /**
     * Starts recording into a new file; [onRecorded] gets its path and length in ms when [send] is
     * called. False when the microphone could not be opened (the recorder is then released).
     */
    fun start(context: Context, onRecorded: (String, Long) -> Unit): Boolean {
        if (recording.value) return false
        val dir = File(context.filesDir, "outgoing").apply { mkdirs() }
        // The file is made here, so what the recorder wrote (or nothing, without microphone data)
        // is what goes up.
        val out = File(dir, "v${System.nanoTime()}.ogg").apply { createNewFile() }
        @Suppress("DEPRECATION")
        val r = if (Build.VERSION.SDK_INT >= 31) MediaRecorder(context) else MediaRecorder()
        try {
            r.setAudioSource(MediaRecorder.AudioSource.MIC)
            r.setOutputFormat(MediaRecorder.OutputFormat.OGG)
            r.setAudioEncoder(MediaRecorder.AudioEncoder.OPUS)
            r.setAudioSamplingRate(48_000)
            r.setAudioEncodingBitRate(32_000)
            r.setOutputFile(out.path)
            r.prepare()
            r.start()
        } catch (e: Exception) {
            r.release()
            out.delete()
            return false
        }
        recorder = r
        file = out
        startedAt = SystemClock.elapsedRealtime()
        this.onRecorded = onRecorded
        locked.value = false
        level.floatValue = 0f
        recording.value = true
        return true
    }

    /** Reads the microphone's loudest sample since the last call into [level]. */
    fun sampleLevel() {
        val r = recorder ?: return
        level.floatValue = (runCatching { r.maxAmplitude }.getOrDefault(0) / 32767f).coerceIn(0f, 1f)
    }

    /** Stops the recording and hands its file and length to the callback given at [start]. */
    fun send() {
        val out = file ?: return
        val callback = onRecorded
        durationMs = SystemClock.elapsedRealtime() - startedAt
        if (finish()) callback?.invoke(out.path, durationMs) else out.delete()
    }

    /** Stops the recording and deletes its file. */
    fun cancel() {
        val out = file ?: return
        finish()
        out.delete()
    }

    /** Stops the recording, as DisposableCleanup calls it under its short name: the recording is dropped. */
    fun i() = cancel()

    /** Stops and releases the recorder; false when it had written nothing it could close. */
    private fun finish(): Boolean {
        val r = recorder
        val stopped = runCatching { r?.stop() }.isSuccess
        r?.release()
        recorder = null
        file = null
        onRecorded = null
        locked.value = false
        level.floatValue = 0f
        recording.value = false
        return stopped
    }
}
