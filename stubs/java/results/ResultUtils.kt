/** The VK push SDK's wait on its init signal (the SDK is not served by any registry). */
package results

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withTimeoutOrNull

object ResultUtils {
    /** True once [signal] completes, waiting at most 10 s (the SDK's "not initialized within timeout"). */
    suspend fun isReady(signal: CompletableDeferred<Unit>): Boolean = withTimeoutOrNull(10_000L) { signal.await() } != null
}
