/** Stand-ins for Compose foundation's scrolling internals (no public counterpart): only the members the bodies call. */
package scrolling

import dragging.DragAction
import gestures.DragContinuation
import androidx.compose.foundation.MutatePriority
/** The drag block run inside a scroll. */
class ScrollBlock(val owner: Any?, val action: DragAction?, val continuation: DragContinuation?)

/** Runs scroll blocks at a priority. */
interface ScrollLogic {
    fun scroll(priority: MutatePriority, block: ScrollBlock, continuation: DragContinuation?): Any?
}
