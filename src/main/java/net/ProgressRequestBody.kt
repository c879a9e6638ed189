package net

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import kotlin.jvm.functions.Function1

/** An upload body of [bytes] that reports the fraction written so far (0..1) to [progress] as it goes. */
class ProgressRequestBody(
    private val bytes: ByteArray,
    private val mediaType: MediaType?,
    private val progress: Function1<in Float, *>,
) : RequestBody() {
    override fun contentType(): MediaType? = mediaType

    override fun contentLength(): Long = bytes.size.toLong()

    override fun writeTo(sink: BufferedSink) {
        var written = 0
        while (written < bytes.size) {
            val count = minOf(8192, bytes.size - written)
            sink.write(bytes, written, count)
            written += count
            progress.invoke(written.toFloat() / bytes.size)
        }
    }
}
