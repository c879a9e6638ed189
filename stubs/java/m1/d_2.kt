/** Compose's AnimationSpecKt under the obfuscated name m1.d_2: t is tween(durationMillis, easing), the delay left out by the default mask. */
package m1

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween

object d_2 {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun t(durationMillis: Int, mask: Int, easing: Easing): TweenSpec<Float> = tween(durationMillis, easing = easing)
}
