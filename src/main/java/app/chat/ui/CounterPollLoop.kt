package app.chat.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import r2.*

/**
 * Kind 0 counts [counter] down by one after a second while it is positive;
 * any other kind counts it up by one after 3.1 seconds.
 */
class CounterPollLoop(
    private val counter: r2.a1_2,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                // The count never goes below zero: at zero or less, the call returns at once.
                if (counter.h() <= 0) return
                delay(1000L)
                // The counter is re-read after the delay, so a change made during the wait is
                // kept.
                counter.i(counter.h() - 1)
            }
            else -> {
                // Each call adds exactly one.
                delay(3100L)
                counter.i(counter.h() + 1)
            }
        }
    }
}
