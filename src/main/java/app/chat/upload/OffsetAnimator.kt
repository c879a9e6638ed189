package app.chat.upload

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope

/**
 * Moves a swiped message row by one drag step (SwipeDismissHandler): leftwards only and no further
 * than [threshold], the distance at which the swipe counts.
 */
class OffsetAnimator(
    private val offset: Animatable<Float, AnimationVector1D>,
    private val dragAmount: Float,
    private val threshold: Float,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        offset.snapTo((offset.value + dragAmount).coerceIn(-threshold, 0f))
    }
}
