package j4

import androidx.compose.foundation.gestures.ScrollScope

/**
 * Compose's stopScroll block under its compiled name (arity, completion, kind), as
 * app.chat.ui.BackgroundTask hands it to a scroll: it scrolls nothing, so taking the scroll stops
 * a fling that runs.
 */
@Suppress("UNUSED_PARAMETER")
class n0_2(arity: Int, completion: Any?, kind: Int) : suspend (ScrollScope) -> Unit {
    override suspend fun invoke(scope: ScrollScope) {}
}
