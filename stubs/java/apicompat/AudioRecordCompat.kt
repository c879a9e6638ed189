/** AudioRecord's recording-callback registration (API 29) under the made-up name apicompat.AudioRecordCompat. */
package apicompat

import android.media.AudioManager
import android.media.AudioRecord
import java.util.concurrent.Executor

object AudioRecordCompat {
    /**
     * A null executor or callback throws NullPointerException here, whereas AudioRecord's own
     * method throws IllegalArgumentException.
     */
    fun registerCallback(record: AudioRecord, executor: Executor?, callback: AudioManager.AudioRecordingCallback?) =
        record.registerAudioRecordingCallback(executor!!, callback!!)

    fun unregisterCallback(record: AudioRecord, callback: AudioManager.AudioRecordingCallback) = record.unregisterAudioRecordingCallback(callback)
}
