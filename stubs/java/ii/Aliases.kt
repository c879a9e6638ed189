/** kotlinx.coroutines classes under the obfuscated names (package ii) the decompiled code uses. */
package ii

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.job
import kotlinx.coroutines.launch as coroutineLaunch
import kotlinx.coroutines.withContext

typealias a0_2 = CoroutineScope
typealias g1_2 = Job
typealias b0_2 = CoroutineStart
typealias r_2<T> = kotlinx.coroutines.CompletableDeferred<T>
typealias CoroutineDispatchers = kotlinx.coroutines.Dispatchers

/** CoroutineScope.launch, under the package the decompiled imports name. */
fun CoroutineScope.launch(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit,
): Job = coroutineLaunch(context, start, block)

/** Job.cancel(cause) under its obfuscated name. */
fun Job.b(cause: kotlinx.coroutines.CancellationException?) = cancel(cause)

/** CoroutineScope.coroutineContext. */
fun CoroutineScope.k(): CoroutineContext = coroutineContext

/** The coroutine builders' facade; suspend lambdas come as the decompiled classes that implement them. */
@Suppress("UNCHECKED_CAST")
object d0_2 {
    /** runBlocking(context, block), as app.util2.Adapter's resolveRequest runs a request. */
    @JvmStatic fun A(context: CoroutineContext, block: Any): Any? =
        kotlinx.coroutines.runBlocking(context, block as suspend CoroutineScope.() -> Any?)

    /** runBlocking over the push SDK's IPC read (app.sync.ArbiterFallbackTask). */
    @JvmStatic fun j(read: wl.n_2): Any? = kotlinx.coroutines.runBlocking { read.read() }

    /** launch with a default mask: bit 1 leaves out the context, bit 2 the start. */
    @JvmStatic fun w(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Any, mask: Int): Job =
        scope.coroutineLaunch(
            if (mask and 1 != 0) EmptyCoroutineContext else context!!,
            if (mask and 2 != 0) CoroutineStart.DEFAULT else start!!,
            block as suspend CoroutineScope.() -> Unit,
        )

    /** withContext, called with the caller's continuation as a hand-written state machine does. */
    @JvmStatic fun F(context: CoroutineContext, block: Any, continuation: Continuation<Any?>): Any? =
        suspend { withContext(context, block as suspend CoroutineScope.() -> Any?) }
            .startCoroutineUninterceptedOrReturn(continuation)

    /** coroutineScope, called with the caller's continuation as a hand-written state machine does. */
    @JvmStatic fun j(block: Any, continuation: Continuation<Any?>): Any? =
        suspend { kotlinx.coroutines.coroutineScope(block as suspend CoroutineScope.() -> Any?) }
            .startCoroutineUninterceptedOrReturn(continuation)

    /** The Job of a context. */
    @JvmStatic fun p(context: CoroutineContext): Job = context.job
}

/** Job's key (f1_2.c), a job's parent-handle reader (o1_2.d) and a child handle (o_2: its parent), as kotlinx.coroutines' flow invariant check (app.ui.LambdaDispatcher kind 11) walks them: the key is the real one, the rest internal. */
object f1_2 {
    @JvmField val c: kotlin.coroutines.CoroutineContext.Key<Job> = Job
}

object o1_2 {
    val d: ParentReader get() = throw UnsupportedOperationException("coroutines internal")

    abstract class ParentReader {
        abstract fun get(job: Any?): Any?
    }
}

abstract class o_2 {
    abstract val parent: Job?
}
