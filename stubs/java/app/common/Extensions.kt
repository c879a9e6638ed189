/** Helpers PaymentActionLambda calls under `app.common.Extensions`: the reactive subscribeOn handed on to the tree's, and Compose's drag-and-drop hit test (an internal of the library, a plain declaration). */
package app.common

import app.ui.draganddrop.DragAndDropNode
import core.Scheduler
import reactive.MessageRecord
import reactive.threading.subscribeOn

object Extensions {
    fun subscribeOnScheduler(source: MessageRecord, scheduler: Scheduler): MessageRecord = source.subscribeOn(scheduler)

    /** Whether [positionInRoot] (a packed Offset) falls inside [node]'s bounds. */
    fun containsPosition(node: DragAndDropNode, positionInRoot: Long): Boolean = node.contains(positionInRoot)
}
