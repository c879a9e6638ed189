/** Compose animation-core's tween and infiniteRepeatable with their defaults, for app.ui2.AnimationUtils (Java can't reach Kotlin's default-argument bridges). */
package app.ui2

import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.infiniteRepeatable as coreInfiniteRepeatable
import androidx.compose.animation.core.tween as coreTween

object AnimationSpecs {
    /** tween(durationMillis) with no delay; a null easing is tween's default. */
    @JvmStatic fun tween(durationMillis: Int, easing: Easing?): TweenSpec<Float> = coreTween(durationMillis, 0, easing ?: FastOutSlowInEasing)

    /** infiniteRepeatable(animation, repeatMode); a null mode is Restart, the default. */
    @JvmStatic fun infiniteRepeatable(animation: DurationBasedAnimationSpec<Float>, repeatMode: RepeatMode?): InfiniteRepeatableSpec<Float> =
        coreInfiniteRepeatable(animation, repeatMode ?: RepeatMode.Restart)
}
