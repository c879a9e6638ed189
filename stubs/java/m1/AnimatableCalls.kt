/**
 * Animatable.animateTo$default as compiled code calls it (the continuation passed, a mask of the
 * arguments left out), under the name o2.l1_2 calls it by: Kotlin cannot name a static member
 * through the typealias m1.c_2, so the calls go to this object. Mask bit 2 leaves out the spec
 * (the Animatable's default spring); the initial velocity and the per-frame block are always left
 * out by those calls.
 */
package m1

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object c_2Calls {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic fun c(
        animatable: Animatable<Float, AnimationVector1D>,
        target: Float,
        spec: AnimationSpec<*>?,
        block: Any?,
        continuation: Continuation<*>,
        mask: Int,
    ): Any? = (suspend {
        if (mask and 2 != 0) animatable.animateTo(target) else animatable.animateTo(target, spec as AnimationSpec<Float>)
    }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)

    /** The internal clampToBounds(value) app.ui.LambdaDispatcher2 kind 1 calls (run only by the library): a plain declaration. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun a(animatable: Animatable<Float, AnimationVector1D>, value: Any?): Any? = throw UnsupportedOperationException("Compose animation internal")
}
