/**
 * Stand-in: Compose runtime internals (no public counterpart) that androidx.lifecycle.p0_2's kind 10
 * (the recomposer's run loop) reads; only the runtime builds that kind. Plain declarations, and the
 * Recomposer members throw, as MultiLambdaInternals' do.
 */
package r2

import androidx.compose.runtime.Recomposer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import androidx.compose.runtime.ScopeUpdateScope

private fun runInternal(): Nothing = throw UnsupportedOperationException("Compose runtime internal")

/** Recomposer's private runner job. */
var Recomposer.d: Any?
    get() = runInternal()
    set(@Suppress("UNUSED_PARAMETER") value) = runInternal()

/** Recomposer's private debug info (its entry in the running set). */
val Recomposer.y: Any get() = runInternal()

/** Recomposer's private pending work check. */
fun Recomposer.y(): Any? = runInternal()

/** Recomposer's private known compositions. */
fun Recomposer.D(): List<Any?> = runInternal()

/** Recomposer.Companion's private running-recomposers set. */
val Recomposer.Companion.z: MutableStateFlow<Any?> get() = runInternal()

/** StateFlow.value read the way the compiled getter is called. */
fun <T> StateFlow<T>.getValue(): T = value

/** MutableStateFlow.compareAndSet. */
fun <T> MutableStateFlow<T>.h(expect: T, update: T): Boolean = compareAndSet(expect, update)

/** A composition's observed scopes (e). */
abstract class CompositionScopes {
    abstract val e: Iterable<Any?>
}

/** The composition's scope set. */
val p_2.h: CompositionScopes get() = runInternal()

/** A recompose scope's owner: s invalidates the scope. */
abstract class RecomposeScopeOwner {
    abstract fun s(scope: Any?, instance: Any?): Any?
}

/** A recompose scope's owner (RecomposeScopeImpl.owner). */
val ScopeUpdateScope.a: RecomposeScopeOwner? get() = runInternal()

/** ComposerKt's runtime error. */
object l_2 {
    @JvmStatic fun a(message: String): Nothing = throw IllegalStateException(message)
    /** The same runtime check as app.ui.LambdaDispatcher kind 8 names it. */
    @JvmStatic fun b(message: String): Nothing = throw IllegalStateException(message)
}

/** The recomposer's run block's scope, a plain marker. */
interface q1_2
