/**
 * CameraX's surface-list timeout resolver (a lambda inside DeferrableSurfaces, no public
 * counterpart) under the obfuscated name i0.f_2. Only CameraX's own surface code would reach
 * ImageUtils.loadAllInParallel, which builds it.
 */
package i0

import androidx.concurrent.futures.CallbackToFutureAdapter

class f_2(private val future: Any?, private val scheduler: Any?, private val timeoutMs: Long) : CallbackToFutureAdapter.Resolver<Any?> {
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? =
        throw UnsupportedOperationException("CameraX internal")
}
