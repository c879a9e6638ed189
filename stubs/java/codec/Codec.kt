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

/** Media3's default codec adapter factory for a context (app.core2.MultiTypeHolder kind 26); its choice of adapter is the library's own, not reached here. */
fun CodecFactory(context: android.content.Context): CodecFactory = object : CodecFactory {
    override fun createCodec(configuration: CodecConfiguration?): AsyncCodecAdapter? = throw UnsupportedOperationException("Media3 codec factory internal")
}

typealias CodecInfo = androidx.media3.exoplayer.mediacodec.MediaCodecInfo
typealias ThreadSupplier = com.google.common.base.Supplier<*>

/** Queues a codec's input buffers on its own thread. */
class BufferEnqueuer(val codec: MediaCodec, val thread: HandlerThread)
