package app.chat.ui

import androidx.compose.foundation.MutatePriority
import j4.n0_2
import w1.b
import w1.f
import w1.v_2

/**
 * Any nonzero state, negatives included, takes the scroll branch.
 */
class BackgroundTask(val chatMessage: v_2, val state: Int) {
    suspend fun run() {
        // Variant 0 jumps to the first item, any other variant runs a scroll with default priority
        when (state) {
            0 -> {
                chatMessage.f(0, 0)
            }
            else -> {
                chatMessage.b(MutatePriority.Default, n0_2(2, null, 2))
            }
        }
    }
}
