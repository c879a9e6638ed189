/** A Compose animation internal that TaskSuspendLambda kind 3 runs (fade out, then hide), with no public counterpart: a plain declaration with the members called. */
package anim

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

class FadeAnimator(val animator: Animator, val host: Host) {
    class Animator(val offset: Float) {
        private val value = Animatable(offset)

        suspend fun animateTo(target: Float) {
            value.animateTo(target)
        }
    }

    class Host(val visibleState: Any)
}
