/**
 * Compose foundation's scrolling internals (the scrolling logic, the mouse-wheel scroll overlay,
 * a drag's fling, and the values its animation reads), which Compose keeps internal and which have
 * no public counterpart. TaskSuspendLambda's kinds 4, 5, 7 and 8 run them; plain declarations with
 * the members called, built only by Compose's own bodies.
 */
package app.chat.upload

import androidx.compose.foundation.MutatePriority
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel

abstract class ScrollingLogic {
    abstract suspend fun scroll(priority: MutatePriority, block: suspend Any?.() -> Any?)

    abstract suspend fun fling(velocity: Float, flag: Boolean)
}

class ChatInputOverlay(val events: ReceiveChannel<Any?>, val density: Density, val scrollingLogic: ScrollingLogic) {
    var receiveJob: Job? = null

    class Density(val density: Float) {
        fun toPx(value: Dp): Float = value.value * density
    }

    companion object {
        fun dispatchScroll(overlay: ChatInputOverlay, logic: ScrollingLogic, event: Any?, threshold: Float, speed: Float) {}
    }
}

object ScrollAnimation {
    val threshold: Dp = 6.dp
    val speed: Dp = 1.dp
}

class InputGestureHandler(val scrollingLogic: ScrollingLogic)

class DragState(val reversed: Boolean, val velocity: Float)

class ScrollController(val scrollingLogic: ScrollingLogic)

abstract class ListPresenter {
    abstract fun refresh()
}
