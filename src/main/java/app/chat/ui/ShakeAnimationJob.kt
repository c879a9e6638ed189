/*
 * Holds the arguments for one of two suspend animations, picked by which constructor built it. run
 * suspends, so it must be called from a coroutine. Kind 0 waits 80 ms and then scrolls a
 * LazyListState. Kind 1 steps an Animatable through fixed offsets.
 */
package app.chat.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshots.SnapshotStateList

// kind 0 scrolls the list near the given position; kind 1 shakes the animatable through decaying offsets.
class ShakeAnimationJob {
    val kind: Int
    val count: Int
    val target: Any?
    var listState: LazyListState? = null

    constructor(count: Int, animatable: Animatable<Float, AnimationVector1D>) {
        kind = 1
        this.count = count
        target = animatable
    }

    /**
     * Only this constructor sets listState, so only kind 0 can pass the cast in run.
     */
    constructor(listState: LazyListState, count: Int, messages: SnapshotStateList<*>) {
        kind = 0
        this.listState = listState
        this.count = count
        target = messages
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun run() {
        when (kind) {
            0 -> {
            kotlinx.coroutines.delay(80)
            // The target is capped at the message count plus one. With count 5 and 10 messages, it
            // scrolls to 7; with count 20, it scrolls to 11.
            val messages = target as SnapshotStateList<*>
            (listState as LazyListState).animateScrollToItem(minOf(count + 2, messages.size + 1), 0)
            }
            else -> {
            // A count of 0 skips the shake entirely.
            if (count == 0) return
            val animatable = target as Animatable<Float, AnimationVector1D>
            // Each animateTo suspends until its critically damped spring settles, so the offsets
            // play in order and end at 0.
            listOf(18f, -14f, 10f, -6f, 0f).forEach { offset ->
                animatable.animateTo(offset, spring(dampingRatio = 1f, stiffness = 3000f))
            }
            }
        }
    }
}
