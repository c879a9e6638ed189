/**
 * Compose's anchored-drag internals under the made-up names ValueAnimationCoroutine's variant 2 uses
 * (the library's own settle of a swipe: its state, its drag state's private members, the settle
 * block): plain declarations with the members called, reached only from that library body.
 */
package app.chat.ui

import androidx.compose.foundation.MutatePriority
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import kotlin.coroutines.Continuation

class ListItemState(val draggableState: ListItemDragState)

class ListItemDragState {
    val currentValueState: State<Any?> = mutableStateOf(null)
    val confirmValueChange: (Any?) -> Any? = { true }
    fun requireOffset(): Float = 0f
    fun computeTarget(offset: Float, velocity: Float, currentValue: Any?): Any? = currentValue
    suspend fun anchoredDrag(targetValue: Any?, priority: MutatePriority, block: ListItemUpdate) {}
}

class ListItemUpdate(val state: ListItemDragState, val velocity: Float, val completion: Continuation<Unit>?)
