package app.ui4

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * A swiped message row settling back (LaunchTaskRunnable): [variant] 6 when the drag ends, 7 when
 * it is cancelled; both animate the row's offset back to 0. The continuation slot of the
 * decompiled constructor is always null.
 */
class AnimationSequence(
    private val variant: Int,
    private val offset: Animatable<Float, AnimationVector1D>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        offset.animateTo(0f)
    }
}
