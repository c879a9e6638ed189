/*
 * A drag callback that moves the anchor of the item selected by indexState in a snapshot list,
 * scaling the drag amount down by offset. An index outside the list is ignored. Because it writes
 * a copied element back into the list, snapshot readers of the list see the change.
 */
package app.chat.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

class ListItemUpdater(
    private val layoutItems: SnapshotStateList<PointOffset>,
    private val offset: Float,
    private val indexState: MutableState<Int>
) : Function2<PointerInputChange, Offset, Unit> {
    override fun invoke(p1: PointerInputChange, p2: Offset) {
        val index = indexState.value
        if (index >= 0 && index < layoutItems.size) {
            val item = layoutItems[index]
            // For example, a drag of (20, -10) with offset 2 moves the anchor by (10, -5).
            val newAnchor = item.anchor + p2 / offset
            layoutItems[index] = item.copy(anchor = newAnchor)
        }
    }
}
