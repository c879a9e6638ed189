/*
 * Handles one pointer gesture that can drag a panel open from left to right. It waits for a press,
 * then decides from the accumulated movement whether this is a rightward horizontal drag or
 * something to give up on. While dragging, it moves the Animatable by each event's horizontal
 * delta and writes value divided by sliderState's width into viewModel.progress. On release it
 * picks expand or collapse and hands the finish to ProgressAnimationCoroutine, which shares the
 * same Animatable, view model and width state.
 */
package app.chat.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.FloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.unit.Velocity
import app.media.MainViewModel
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DragTrackingCoroutine(
    private val threshold: Float,
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val coroutineScope: CoroutineScope,
    private val viewModel: MainViewModel,
    private val sliderState: FloatState,
    private val onComplete: MutableState<() -> Unit>
) {

    // Tracks one horizontal swipe gesture and drives the animatable with it
    suspend operator fun AwaitPointerEventScope.invoke() {
        // With requireUnconsumed = false the press is still picked up when a child has already
        // consumed it.
        val down = awaitFirstDown(requireUnconsumed = false)
        val velocityTracker = VelocityTracker()
        velocityTracker.addPosition(down.uptimeMillis, down.position)
        // Total movement since the press, used only to decide whether dragging should start.
        var pointer = Offset.Zero
        var dragging = false

        while (true) {
            // The Initial pass lets this handler see and consume each move before child handlers
            // do.
            val change = awaitPointerEvent(PointerEventPass.Initial).changes
                .firstOrNull { it.id == down.id }
            // The loop ends when the tracked pointer is lifted or no longer present in the event.
            if (change == null || !change.pressed) {
                break
            }
            val eventDelta = change.position - change.previousPosition
            pointer += eventDelta
            velocityTracker.addPosition(change.uptimeMillis, change.position)

            if (!dragging) {
                // Dragging starts once movement is right of threshold and more than twice the
                // vertical distance; with threshold 10, a total of (25, 10) starts it because 25 >
                // 10 and 25 > 20.
                if (pointer.x > threshold &&
                    pointer.x > abs(pointer.y) * 2) {
                    dragging = true
                } else if (abs(pointer.y) > threshold ||
                    pointer.x < -threshold
                ) {
                    // Leaving early skips the settle step, so an abandoned gesture leaves the
                    // animatable and progress untouched.
                    return
                }
            }
            if (dragging) {
                // Consuming the change keeps scrolling and child handlers from also reacting to
                // the drag.
                change.consume()
                val current = animatable.value
                var newW = eventDelta.x + current
                // The value is clamped at zero on the left only and has no upper limit here.
                if (newW < 0f) newW = 0f

                // snapTo is a suspend function, so it runs in a launched coroutine instead of
                // pausing pointer handling.
                coroutineScope.launch {
                    animatable.snapTo(newW)
                }
                val w = sliderState.floatValue
                // For example, newW 120 with a width of 400 gives a progress of 0.3.
                val progress = newW / w
                viewModel.progress.floatValue = progress
            }
        }

        if (dragging) {
            // A maximum velocity of Float.MAX_VALUE leaves the fling speed unclamped, and only the
            // horizontal part is used.
            val velocity = velocityTracker.calculateVelocity(Velocity(Float.MAX_VALUE, Float.MAX_VALUE)).x
            // With a width of 400 the distance rule needs a value above 140. The fling rule
            // converts 1400 and 48 from px to dp (the /1000f*1000f cancels out), so at density 2
            // it needs a velocity above 700 and a value above 24.
            val currentValue = animatable.value

            // Expand if dragged past 35% OR flung fast enough
            val shouldExpand = currentValue > sliderState.floatValue * 0.35f ||
                velocity > 1400.toDp().value / 1000f * 1000f && animatable.value > 48.toDp().value

            // This is reached only after a real drag, and the settle animation runs as its own
            // coroutine.
            coroutineScope.launch(
                block = ProgressAnimationCoroutine(
                    shouldExpand,
                    animatable,
                    viewModel,
                    sliderState,
                    onComplete
                )
            )
        }
    }
}
