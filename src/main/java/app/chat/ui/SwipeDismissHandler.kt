/*
 * Handles dragging a message. Each drag event launches an OffsetAnimator with the drag amount and
 * the threshold, and the message is dismissed once the offset goes far enough negative.
 */
package app.chat.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.input.pointer.PointerInputChange
import dev.messenger.core.Message
import app.chat.upload.OffsetAnimator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

internal class SwipeDismissHandler(
    private val scope: CoroutineScope,
    private val dismissed: Ref.BooleanRef,
    private val offsetState: Animatable<Float, AnimationVector1D>,
    private val threshold: Float,
    private val onDismiss: () -> Unit,
    private val onSwipe: (Message) -> Unit,
    private val message: Message,
) : (PointerInputChange, Float) -> Unit {
    override fun invoke(change: PointerInputChange, dragAmount: Float) {
        scope.launch(block = OffsetAnimator(offsetState, dragAmount, threshold))
        // Dismiss once, after the swipe has passed three quarters of the threshold
        if (!dismissed.element && offsetState.value <= -threshold * 0.75f) {
            dismissed.element = true
            onDismiss()
            onSwipe(message)
        }
    }
}
