/**
 * Compose foundation's internal bring-into-view node (ContentInViewNode, no public counterpart)
 * and the values its scroll animation takes, under the names ComplaintSendContinuation kind 0
 * uses: only the members that body calls. Only the library's own scrollable containers start that
 * kind, so nothing here runs.
 */
package app.chat.upload

import androidx.compose.foundation.MutatePriority
import app.animation.ScrollStepBlock
import kotlinx.coroutines.CancellationException

class UploadSession {
    var isRunning = false
    var isTracking = false
    val callbacks = Callbacks()
    val scroller = Scroller()

    /** The node's queue of bring-into-view requests. */
    class Callbacks {
        fun resumeAll() {}
        fun cancelAll(cause: CancellationException?) {}
    }

    /** The scrolling logic the animation scrolls through. */
    class Scroller {
        suspend fun runWithPriority(priority: MutatePriority, block: ScrollStepBlock) {}
    }
}

/** The animation's scroll state. */
class MediaSource

/** The node's bring-into-view spec. */
class ChatConfig
