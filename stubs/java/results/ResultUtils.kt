/** The VK push SDK's wait on its init signal and its blocking result hand-over (the SDK is not served by any registry). */
package results

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withTimeoutOrNull

object ResultUtils {
    /** True once [signal] completes, waiting at most 10 s (the SDK's "not initialized within timeout"). */
    suspend fun isReady(signal: CompletableDeferred<Unit>): Boolean = withTimeoutOrNull(10_000L) { signal.await() } != null
}

/** The VK push SDK's blocking hand-over of one value (a plain declaration). */
class BlockingResult {
    private val value = java.util.concurrent.CompletableFuture<Any?>()

    fun complete(result: Any?) {
        value.complete(result)
    }

    fun await(): Any? = value.get()
}

/** The VK push SDK's callback that resolves a [BlockingResult]; no push host answers here, so it resolves with a failure. */
class ResultCallback(private val pending: BlockingResult) {
    suspend fun resolve() {
        pending.complete(IllegalStateException("no push host app here"))
    }
}
