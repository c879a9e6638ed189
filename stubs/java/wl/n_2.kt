/** The VK push SDK's IPC read (a suspend body its component runs blocking), under the obfuscated name wl.n_2; no push host app answers here. A plain declaration. */
package wl

import kotlin.coroutines.Continuation

class n_2(val client: Any?, val flag: Boolean, val continuation: Continuation<*>?) {
    suspend fun read(): Any? = throw IllegalStateException("no push host app here")
}
