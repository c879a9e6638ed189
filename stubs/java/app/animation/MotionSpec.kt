/**
 * Compose animation's AnimationSpec and its suspend `animate(initialValue, targetValue,
 * initialVelocity, animationSpec, block)` under the names app.ui4.animateProgress uses; they hand on
 * to the real ones.
 */
package app.animation

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animate

typealias MotionSpec<T> = AnimationSpec<T>

suspend fun animateValue(
    initialValue: Float,
    targetValue: Float,
    initialVelocity: Float,
    spec: MotionSpec<Float>,
    block: (Any?, Any?) -> Any?,
) = animate(initialValue, targetValue, initialVelocity, spec) { value, velocity -> block(value, velocity) }
