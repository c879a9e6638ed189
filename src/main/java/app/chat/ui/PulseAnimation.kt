/*
 * Runs one of two animations on a shared Animatable. The kind is chosen by constructor argument
 * order: (animatable, duration) gives kind 0, and (duration, animatable) gives kind 1.
 */
package app.chat.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class PulseAnimation private constructor(
    val kind: Int,
    val duration: Int,
    val animatable: Animatable<Float, AnimationVector1D>,
) : suspend (CoroutineScope) -> Unit {

    constructor(duration: Int, animatable: Animatable<Float, AnimationVector1D>) : this(1, duration, animatable)

    constructor(animatable: Animatable<Float, AnimationVector1D>, duration: Int) : this(0, duration, animatable)

    override suspend fun invoke(p1: CoroutineScope) {
        when (kind) {
            // Kind 0 treats duration as the target value, not a time: duration 5 animates to 5f
            // over 1100 ms.
            0 -> animatable.animateTo(duration.toFloat(), tween(1100, easing = m1.x_2.a))
            else -> {
                // Staggered start: each step waits 80 ms longer than the previous one
                delay(duration * 80L)
                // Kind 1 always ends at 1f over 380 ms; duration 3 first waits 240 ms.
                animatable.animateTo(1f, tween(380, easing = m1.x_2.a))
            }
        }
    }
}
