/*
 * Passes writes and flushes straight to a FileOutputStream but ignores close, so code that closes
 * this wrapper leaves the file stream open.
 */
package app.sync

import java.io.FileOutputStream
import java.io.OutputStream

class FileStreamWrapper(private val stream: FileOutputStream) : OutputStream() {

    // Closing is a no-op; the wrapped stream stays open.
    override fun close() {}

    override fun flush() {
        stream.flush()
    }

    override fun write(b: Int) {
        stream.write(b)
    }

    override fun write(b: ByteArray) {
        stream.write(b)
    }

    override fun write(bytes: ByteArray, off: Int, len: Int) {
        stream.write(bytes, off, len)
    }
}
