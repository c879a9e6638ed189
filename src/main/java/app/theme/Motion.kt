package app.theme

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.snap
import androidx.compose.runtime.Composable

/** [spec], or an instant change when reduced motion is on ([LocalReduceMotion]). */
@Composable
fun <T> motionSpec(spec: AnimationSpec<T>): AnimationSpec<T> = if (LocalReduceMotion.current) snap() else spec

/** Easing curves of the screens' transitions. */
object Easings {
    @JvmField val standard: Easing = FastOutSlowInEasing
    @JvmField val easeInOut: Easing = CubicBezierEasing(0.42f, 0f, 0.58f, 1f)
}
