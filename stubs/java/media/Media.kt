/** Stand-ins for media3's asynchronous codec adapter and CameraX's state source (internal there): only the members the bodies call. */
package media

import android.media.MediaCodec
import android.media.MediaCrypto
import android.media.MediaFormat
import android.os.HandlerThread
import android.view.Surface
import codec.BufferEnqueuer
import scheduling.ScheduledTaskHandle

/** A codec driven on its own thread. */
class AsyncCodecAdapter(val codec: MediaCodec, val thread: HandlerThread, val enqueuer: BufferEnqueuer, val controller: ScheduledTaskHandle?) {
    fun release() = codec.release()

    companion object {
        fun configure(adapter: AsyncCodecAdapter, format: MediaFormat?, surface: Surface?, crypto: MediaCrypto?, flags: Int) =
            adapter.codec.configure(format, surface, crypto, flags)
    }
}

/** The registry a camera's state comes from. */
class StateSource
