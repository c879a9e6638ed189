/** The VK push client's service-connection base under the obfuscated name uf.j_2 (the push host is not here): its context (a) and logger (f). */
package uf

import android.content.Context

abstract class j_2(@JvmField val a: Context) {
    abstract fun f(): Logger

    interface Logger {
        fun d(message: String, error: Throwable?)
    }
}
