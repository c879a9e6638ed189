package app.chat.ui

// kind 0 raises a flag after a short delay; any other kind refreshes the clock every 30 seconds.
class TimedStateUpdater(
    val output: androidx.compose.runtime.MutableState<Any?>,
    val kind: Int,
) {
    suspend fun run() {
        when (kind) {
            0 -> {
            kotlinx.coroutines.delay(500)
            output.value = true
            }
            else -> {
            // The first refresh comes only after a full 30 seconds. The loop has no exit and ends
            // only when the coroutine is cancelled.
            kotlinx.coroutines.delay(30_000)
            while (true) {
                output.value = System.currentTimeMillis()
                kotlinx.coroutines.delay(30_000)
            }
            }
        }
    }
}
