/** Stand-ins for media3's asynchronous codec adapter internals (package-private there): only the members the bodies call. */
package codec

import android.media.MediaCodec
import android.os.HandlerThread
import camerainternal.CodecConfiguration
import media.AsyncCodecAdapter

/** Creates a codec adapter for a configuration. */
interface CodecFactory {
    fun createCodec(configuration: CodecConfiguration?): AsyncCodecAdapter?
}

/** A codec's name and whether it can run without a surface. */
class CodecInfo(val name: String, val detachedSurfaceSupported: Boolean)

/** Supplies the thread a codec adapter runs on. */
fun interface ThreadSupplier {
    fun get(): Any?
}

/** Queues a codec's input buffers on its own thread. */
class BufferEnqueuer(val codec: MediaCodec, val thread: HandlerThread)
