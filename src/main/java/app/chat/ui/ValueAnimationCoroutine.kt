/*
 * Runs one of three animations as a UiCoroutine: variant 0 tweens an AnimatedState to targetValue
 * with duration argument 1100, variant 1 snaps it there at once, and any other variant treats
 * targetValue as a velocity for settling a ListItemState drag.
 */
package app.chat.ui

import app.ui2.AnimatedState
import app.ui2.AnimationUtils
import app.ui2.Easing
import androidx.compose.foundation.MutatePriority
internal class ValueAnimationCoroutine(
    val variant: Int,
    val target: Any,
    val targetValue: Float,
) : UiCoroutine {
    override suspend fun run() {
        when (variant) {
            0 -> {
                val animated = target as AnimatedState
                val spec = AnimationUtils.tween(1100, 2, Easing.standard)
                animated.animateTo(targetValue, spec)
            }

            1 -> {
                val animated = target as AnimatedState
                animated.snapTo(targetValue)
            }

            else -> {
                // Settles the drag towards the anchor picked for this velocity, or back if the change is refused.
                val state = target as ListItemState
                val dragState = state.draggableState
                val currentValue = dragState.currentValueState.value
                val offset = dragState.requireOffset()
                val velocity = targetValue
                // The target anchor comes from the current offset, the velocity and the value the
                // item rested on before the drag.
                val targetAnchor = dragState.computeTarget(offset, velocity, currentValue)
                val accepted = dragState.confirmValueChange.invoke(targetAnchor) as Boolean
                if (accepted) {
                    // Both branches hand the same velocity to ListItemUpdate; only the anchor
                    // differs, so a refused change still animates instead of leaving the item
                    // mid-drag.
                    dragState.anchoredDrag(targetAnchor, MutatePriority.Default, ListItemUpdate(dragState, velocity, null))
                } else {
                    dragState.anchoredDrag(currentValue, MutatePriority.Default, ListItemUpdate(dragState, velocity, null))
                }
            }
        }
    }
}
