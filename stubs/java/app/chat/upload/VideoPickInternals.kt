/**
 * Compose foundation's fling internals under the made-up names VideoPickContinuation's kind 0 and
 * RetryContinuation use (the scrolling logic's fling, its scroll scope and callback, the fling
 * block, the mouse-wheel scroll's resume): plain declarations with the members called, reached only
 * from those library bodies.
 */
package app.chat.upload

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

typealias Orientation = androidx.compose.foundation.gestures.Orientation

abstract class VideoPickViewModel {
    abstract val motion: Motion
    abstract val orientation: Orientation
    abstract fun adjust(value: Float): Float

    class Motion(val context: CoroutineContext)
}

interface ScrollReceiver

class ScrollCallback(val kind: Int, val scroller: VideoPickViewModel, val scope: ScrollReceiver)

class FlingBlock(val delta: Float, val motion: VideoPickViewModel.Motion, val callback: ScrollCallback, val completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = throw UnsupportedOperationException("Compose foundation internal")
}

fun ChatInputOverlay.Companion.performScroll(
    overlay: ChatInputOverlay?, logic: ScrollingLogic?, event: Any?, first: Any?, second: Any?, time: Long, completion: Continuation<*>,
): Any? = throw UnsupportedOperationException("Compose foundation internal")
