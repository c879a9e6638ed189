/**
 * Compose runtime internals (no public counterpart) that app.media.MultiLambda's kinds 1 to 4 read:
 * the composition's observation bookkeeping (t0_2 with its q0_2 entries), the composition itself
 * (p_2) and the recomposer's private lock, close cause and state flow. Only the runtime builds those
 * kinds: plain declarations, and the Recomposer members throw.
 */
package r2

import androidx.compose.runtime.Recomposer
import kotlinx.coroutines.flow.MutableStateFlow

/** An observation scope's owner: c the value-to-scopes map, d the read entries, e what invalidates a scope. */
abstract class t0_2 {
    abstract val c: j1.k0_2
    abstract val d: MutableList<Any?>
    abstract val e: Invalidator

    /** The observer's lock (app.ui.LambdaDispatcher kind 18). */
    abstract val b: Any

    interface Invalidator {
        fun a(scope: ki.w_2)
        /** Each waiter, then clear (b), as app.ui.LambdaDispatcher kind 18 resumes them. */
        fun forEach(action: (Any?) -> Unit)
        fun b()
    }
}

/** One observed read: the value and the scope that read it. */
class q0_2(val a: Any?, val b: ki.w_2)

/** The composition: z records a read value. */
abstract class p_2 {
    abstract fun z(value: Any?)
}

private fun recomposerInternal(): Nothing = throw UnsupportedOperationException("Compose runtime internal")

/** Recomposer's private state lock. */
val Recomposer.c: Any get() = recomposerInternal()

/** Recomposer's private close cause. */
var Recomposer.e: Throwable?
    get() = recomposerInternal()
    set(@Suppress("UNUSED_PARAMETER") value) = recomposerInternal()

/** Recomposer's private state flow. */
val Recomposer.u: MutableStateFlow<Recomposer.State> get() = recomposerInternal()
