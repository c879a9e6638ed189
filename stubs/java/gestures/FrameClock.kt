/**
 * Compose foundation internals (no public counterpart) that AnimatedFloatLambda kind 1 reads: an
 * animation driven frame by frame towards [target] with its spec, start time and velocity. A plain
 * declaration with the members read.
 */
package gestures

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.VectorizedAnimationSpec

class FrameClock(var value: Float, val spec: VectorizedAnimationSpec<AnimationVector1D>) {
    var startTime: Long = Long.MIN_VALUE
    var velocity: AnimationVector1D = AnimationVector1D(0f)

    companion object {
        val target: AnimationVector1D = AnimationVector1D(0f)
    }
}
