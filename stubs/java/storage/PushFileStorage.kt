/** Stand-in: a library/SDK internal reached only by MultiTaskFunction kinds the real library never runs here; only the called members. */
package storage

import java.io.File

class PushFileStorage(val context: Any?, val fileName: Any?) {
    companion object {
        /** Lets the app's own process read and write [file]. */
        fun ensureAccessible(file: File) {
            file.setReadable(true, true)
            file.setWritable(true, true)
        }
    }
}
