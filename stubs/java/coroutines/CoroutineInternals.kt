/** kotlinx.coroutines' launch (as the decompiled call with its default-argument mask) and a cancellable continuation's handle, under the made-up names app.payment.DispatchLambda2 kinds 6 and 27 use. */
package coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object Launcher {
    /** [defaults] is the decompiled default-argument mask: a null context or start takes launch's default. */
    fun launch(
        scope: kotlinx.coroutines.CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit,
        defaults: Int,
    ): Job = scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)
}

/** A cancellable continuation as the code resumes it. */
abstract class ContinuationHandle {
    abstract fun isActive(): Boolean
    abstract fun resumeWith(result: Result<Unit>)
}
