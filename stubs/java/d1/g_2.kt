/**
 * CameraX's surface-list resolver (a lambda inside DeferrableSurfaces, no public counterpart) under
 * the obfuscated name d1.g_2. Only CameraX's own surface code would reach
 * ImageUtils.loadAllInParallel, which builds it.
 */
package d1

import androidx.concurrent.futures.CallbackToFutureAdapter

class g_2(private val future: Any?, private val executor: Any?, private val surfaces: List<*>) : CallbackToFutureAdapter.Resolver<Any?> {
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? =
        throw UnsupportedOperationException("CameraX internal")
}
