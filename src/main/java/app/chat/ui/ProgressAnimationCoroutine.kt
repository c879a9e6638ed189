/*
 * Finishes a swipe after the finger lifts. When expanded, it animates to the value held in
 * progressSource with a 170 ms tween, then marks the view model initialized, shows
 * ScreenDefaults.visibleState and runs the current completion callback. Otherwise it springs back
 * to zero and resets the view model's progress. ProgressFractionUpdater runs on each animation
 * frame in modes 0 and 1. The follow-up steps run only after animateTo returns; if the coroutine
 * is cancelled mid-animation, animateTo throws CancellationException and they are skipped.
 */
package app.chat.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.runtime.FloatState
import androidx.compose.runtime.MutableState
import app.media.MainViewModel
import app.theme.AccentColors
import kotlinx.coroutines.CoroutineScope

class ProgressAnimationCoroutine(
    private val expanded: Boolean,
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val sliderState: MainViewModel,
    private val progressSource: FloatState,
    private val onComplete: MutableState<() -> Unit>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (expanded) {
            // Animate to the full width, then mark the state as settled
            val snapFrac = progressSource.floatValue
            animatable.animateTo(
                snapFrac,
                tween(
                    durationMillis = 170,
                    easing = AccentColors.accentGreen
                ),
                block = ProgressFractionUpdater(sliderState, progressSource, 0)
            )
            sliderState.initialized = true
            ScreenDefaults.visibleState.value = true
            // onComplete.value is read only at this point, so whichever callback was stored last
            // is the one that runs.
            onComplete.value.invoke()
        } else {
            // Animate back to zero, then reset the progress
            animatable.animateTo(
                0f,
                spring(
                    dampingRatio = 1f,
                    stiffness = 600f
                ),
                block = ProgressFractionUpdater(sliderState, progressSource, 1)
            )
            // Progress is set to exactly 0 after the spring, whatever the last per-frame update
            // left behind.
            sliderState.progress.floatValue = 0f
        }
    }

}
