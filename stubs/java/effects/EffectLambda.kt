/**
 * Compose foundation internals under the made-up name effects.EffectLambda, one class of two kinds:
 * kind 11, the magnifier's launched effect (every new target the derived state gives is animated to,
 * each in its own coroutine, so a new target interrupts the running animation), and kind 26,
 * LazyLayout's item disposal effect (a plain declaration: it disposes nothing).
 */
package effects

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import animation.Animatable
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class EffectLambda private constructor(
    private val target: State<*>?, private val animatable: Animatable?, val kind: Int, val state: Any?,
) : Function1<Any?, Any?>, Function2<Any?, Any?, Any?> {
    @Suppress("UNUSED_PARAMETER")
    constructor(target: State<*>, animatable: Animatable, continuation: Any?, kind: Int) : this(target, animatable, kind, null)
    constructor(kind: Int, state: Any?) : this(null, null, kind, state)

    /** Kind 26: the disposable effect's body. */
    override fun invoke(scope: Any?): Any? = (scope as DisposableEffectScope).onDispose {}

    /** Kind 11: the launched effect's suspend body, called as compiled code calls a suspend lambda (scope, continuation). */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (suspend {
            coroutineScope {
                snapshotFlow { target!!.value }.collect { value -> launch { animatable!!.real.animateTo(value) } }
            }
        }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}
