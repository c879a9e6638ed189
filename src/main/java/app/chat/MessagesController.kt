/*
 * Debounces a callback: each loadMessages call cancels the pending job and starts one that waits
 * the given milliseconds, then calls onFinished on Dispatchers.Default limited to one task at a
 * time.
 */
package app.chat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal class MessagesController(
    private val onFinished: () -> Unit
) {
    private val scope = CoroutineScope(Dispatchers.Default.limitedParallelism(1))
    private var job: Job? = null

    // Cancels any pending run and schedules onFinished after the given delay.
    fun loadMessages(start: Long) = synchronized(this) {
        job?.cancel()
        job = scope.launch {
            delay(start)
            // Stops a run that was cancelled just as its delay ended.
            coroutineContext.ensureActive()
            if (this.isActive) {
                onFinished()
            }
        }
    }
}
