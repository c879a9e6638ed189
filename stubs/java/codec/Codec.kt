/** media3's codec info and Guava's supplier under the names the codec bodies use, and stand-ins for media3's asynchronous adapter internals (package-private there): only the members the bodies call. */
package codec

import android.media.MediaCodec
import android.os.HandlerThread
import camerainternal.CodecConfiguration
import media.AsyncCodecAdapter

/** Creates a codec adapter for a configuration. */
interface CodecFactory {
    fun createCodec(configuration: CodecConfiguration?): AsyncCodecAdapter?
}

typealias CodecInfo = androidx.media3.exoplayer.mediacodec.MediaCodecInfo
typealias ThreadSupplier = com.google.common.base.Supplier<*>

/** Queues a codec's input buffers on its own thread. */
class BufferEnqueuer(val codec: MediaCodec, val thread: HandlerThread)
