/** Compose's AnimationSpecKt under the obfuscated name m1.d_2: t is tween(durationMillis, easing), the delay left out by the default mask (and the easing too, FastOutSlowInEasing, when it is null); s is spring(dampingRatio, stiffness), its visibility threshold left out by mask bit 2. */
package m1

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween

object d_2 {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun t(durationMillis: Int, mask: Int, easing: Easing?): TweenSpec<Float> = tween(durationMillis, easing = easing ?: FastOutSlowInEasing)

    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun s(dampingRatio: Float, stiffness: Float, visibilityThreshold: Any?, mask: Int): SpringSpec<Any?> =
        spring(dampingRatio, stiffness, if (mask and 4 != 0) null else visibilityThreshold)

    /** The internal updateState(scope, state) app.ui.LambdaDispatcher2 kind 1 calls (run only by the library): a plain declaration. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun u(scope: i_2, state: k): Unit = throw UnsupportedOperationException("Compose animation internal")

    /** The context's motion duration scale (1 when it has none), as animations read it. */
    @JvmStatic fun o(context: kotlin.coroutines.CoroutineContext): Float =
        context[androidx.compose.ui.MotionDurationScale]?.scaleFactor ?: 1f
}
