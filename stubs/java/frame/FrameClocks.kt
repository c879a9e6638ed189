package frame

import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.withFrameNanos
import kotlin.coroutines.CoroutineContext

/** The Compose frame clock of a coroutine context, under the name the code uses. */
object FrameClocks {
    fun of(context: CoroutineContext): MonotonicFrameClock = context[MonotonicFrameClock]!!
}

/** [MonotonicFrameClock.withFrameNanos] under the name the code uses. */
suspend fun MonotonicFrameClock.awaitFrame(onFrame: (Long) -> Unit) = withFrameNanos(onFrame)
