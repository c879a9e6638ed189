/** Lottie's composition factory and result (package-private parsing paths) under the obfuscated names app.util2.Adapter's fetch kind uses: n_2 a result (a its value), e_2 the factory (d from a zip stream, c from a JSON reader). Plain declarations. */
package yb

import android.content.Context
import java.util.zip.ZipInputStream

abstract class n_2 {
    abstract val a: Any?
}

object e_2 {
    @JvmField val a: Any? = null

    @JvmStatic fun d(context: Context, stream: ZipInputStream, cacheKey: String?): n_2 = throw UnsupportedOperationException("Lottie internal")

    @JvmStatic fun c(reader: Any?, cacheKey: String?): n_2 = throw UnsupportedOperationException("Lottie internal")
}
