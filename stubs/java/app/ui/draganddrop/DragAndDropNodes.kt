/** Compose UI's drag-and-drop node and manager (PaymentActionLambda kind 11), internals of the library: plain declarations with the members called. */
package app.ui.draganddrop

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect

/** A node that takes drops: the view that owns it and its bounds in the root. */
class DragAndDropNode(var owner: Any? = null, var boundsInRoot: Rect = Rect.Zero) {
    /** [positionInRoot] is an Offset packed as Compose packs it: x in the high 32 bits, y in the low. */
    fun contains(positionInRoot: Long): Boolean =
        boundsInRoot.contains(Offset(Float.fromBits((positionInRoot ushr 32).toInt()), Float.fromBits(positionInRoot.toInt())))
}

/** The owner's drag-and-drop manager: the nodes that said they take the current drag. */
class DragAndDropManagerImpl {
    val interestedNodes = mutableSetOf<DragAndDropNode>()
}
