/** Stand-in: an image loader's interceptor chain (androidx.lifecycle.p0_2 kind 3); e proceeds. Only the library builds that kind. */
package c0

import kotlin.coroutines.Continuation

@Suppress("UNUSED_PARAMETER")
class u0_2(
    initialRequest: Any?, interceptors: List<Any?>, index: Int, request: Any?, options: rb.h_2,
    size: cb.f_2, isPlaceholderCached: Boolean,
) {
    fun e(continuation: Continuation<Any?>): Any? = throw UnsupportedOperationException("image loader internal")
}
