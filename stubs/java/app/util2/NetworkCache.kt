/**
 * Lottie's network cache internals under the obfuscated names (package app.util2) app.util2.Adapter's
 * fetch kind uses: b_2 the file kinds it caches, c_2 the cache (u writes a temp file, q its folder,
 * l the file name), which the same merged class also uses as a future callback (c_2(1, adapter)).
 * Internal to that library: plain declarations with the members called.
 */
package app.util2

import androidx.camera.core.impl.utils.futures.FutureCallback
import java.io.File
import java.io.InputStream

enum class b_2 { JSON, ZIP, GZIP }

open class c_2(@JvmField val kind: Int, @JvmField val target: Any?) : FutureCallback<Any?> {
    open fun u(url: String, stream: InputStream, type: b_2): File = throw UnsupportedOperationException("Lottie network cache internal")

    open fun q(): File = throw UnsupportedOperationException("Lottie network cache internal")

    override fun onSuccess(result: Any?): Unit = throw UnsupportedOperationException("library callback internal")

    override fun onFailure(t: Throwable): Unit = throw UnsupportedOperationException("library callback internal")

    companion object {
        @JvmStatic fun l(url: String, type: b_2, temp: Boolean): String = throw UnsupportedOperationException("Lottie network cache internal")
    }
}
