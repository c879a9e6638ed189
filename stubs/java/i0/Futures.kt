/** CameraX's Futures (package i0) as the merged linkOutput body of app.api.ApiClient and ImageUtils.loadAllInParallel call them. */
package i0

import androidx.camera.core.impl.utils.futures.AsyncFunction
import androidx.camera.core.impl.utils.futures.FutureCallback
import androidx.camera.core.impl.utils.futures.Futures
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor

/**
 * Each member hands its arguments straight to CameraX's Futures, casting the element type where
 * needed.
 */
object j_2 {
    @Suppress("UNCHECKED_CAST")
    fun a(future: ListenableFuture<*>, callback: FutureCallback<Any?>, executor: Executor) =
        Futures.addCallback(future as ListenableFuture<Any?>, callback, executor)

    fun j(future: ListenableFuture<Any?>, function: AsyncFunction<Any?, Any?>, executor: Executor): ListenableFuture<Any?> =
        Futures.transformAsync(future, function, executor)

    fun f(future: ListenableFuture<*>): ListenableFuture<*> = Futures.nonCancellationPropagating(future)

    @Suppress("UNCHECKED_CAST")
    fun i(futures: List<Any?>): ListenableFuture<List<Any?>> =
        Futures.successfulAsList(futures as List<ListenableFuture<Any?>>)
}
