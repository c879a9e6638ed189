/** Compose foundation's drag handling internals (no public counterpart) and the coroutine continuation under the names the bodies use. */
package gestures

import dragging.DragAction

typealias DragContinuation = kotlin.coroutines.Continuation<Any?>

/** Emits a user drag into a scroll. */
interface DragHandler {
    fun emitUserInput(p0: DragAction?, continuation: DragContinuation?): Any?
}
