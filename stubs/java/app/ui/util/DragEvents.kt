/** Compose UI's drag-event position (PaymentActionLambda kind 11), handed on to the platform event. */
package app.ui.util

import app.ui.dragevent.DragEvent

object DragEvents {
    /** The drag position in the root view, packed as Compose packs an Offset: x in the high 32 bits, y in the low. */
    fun positionInRoot(event: DragEvent): Long =
        (event.dragEvent.x.toRawBits().toLong() shl 32) or (event.dragEvent.y.toRawBits().toLong() and 0xFFFFFFFFL)
}
