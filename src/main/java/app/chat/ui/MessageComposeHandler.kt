/*
 * Wires a horizontal drag on one message to swipe handling: when Compose runs this handler in a
 * pointer-input scope, it installs detectHorizontalDragGestures with separate callbacks for start,
 * end, cancel and each drag step. The start callback and SwipeDismissHandler share one boolean
 * holder. End and cancel both get a LaunchTaskRunnable on the same scope and offset, told apart
 * only by 0 and 1.
 */
package app.chat.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import dev.messenger.core.Message
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import app.cache.sql.DispatchFunction

/** Handles the horizontal swipe gesture on a message. */
class MessageComposeHandler(
    val scope: CoroutineScope,
    val offset: Animatable<Float, AnimationVector1D>,
    val swipeThreshold: Float,
    val onAction: () -> Unit,
    val onValueChange: (Message) -> Unit,
    val message: Message,
) : PointerInputEventHandler {

    /**
     * Suspends while the pointer input stays active; each restart creates a fresh dragFlag, so
     * nothing from an earlier gesture loop carries over.
     */
    override suspend fun PointerInputScope.invoke() {
        // Shared between the drag-start and drag callbacks.
        val dragFlag = Ref.BooleanRef()
        // onDragStart runs once per drag, onHorizontalDrag runs on every move, and then exactly
        // one of onDragEnd or onDragCancel runs.
        detectHorizontalDragGestures(
            onDragStart = DispatchFunction(15, dragFlag),
            onDragEnd = LaunchTaskRunnable(scope, offset, 0),
            onDragCancel = LaunchTaskRunnable(scope, offset, 1),
            onHorizontalDrag = SwipeDismissHandler(
                scope,
                dragFlag,
                offset,
                swipeThreshold,
                onAction,
                onValueChange,
                message,
            ),
        )
    }
}
