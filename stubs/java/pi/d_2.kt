/** kotlinx.coroutines' Dispatchers.IO under the obfuscated name pi.d_2.f (androidx.lifecycle.p0_2 reads a picked picture on it). */
package pi

object d_2 {
    @JvmField val f: kotlin.coroutines.CoroutineContext = kotlinx.coroutines.Dispatchers.IO
}
