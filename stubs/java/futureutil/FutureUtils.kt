/** CameraX's Futures (addCallback, nonCancellationPropagating, an immediate failed future) under the made-up names package futureutil. */
package futureutil

import androidx.camera.core.impl.utils.futures.FutureCallback
import androidx.camera.core.impl.utils.futures.Futures
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor

object FutureUtils {
    fun addCallback(future: ListenableFuture<Any?>, callback: FutureCallback<Any?>, executor: Executor) = Futures.addCallback(future, callback, executor)

    fun nonCancellable(future: ListenableFuture<Any?>): ListenableFuture<Any?> = Futures.nonCancellationPropagating(future)
}

/** Futures.immediateFailedFuture as the merged class builds it (kind 1 with its exception). */
@Suppress("UNUSED_PARAMETER")
fun ImmediateResult(kind: Int, error: Throwable): ListenableFuture<Any?> = Futures.immediateFailedFuture(error)
