/** Compose runtime internals (movable-content slots, snapshots, the pointer-input content holder) under the made-up names app.core2.MultiTypeHolder's slot and event kinds use: plain declarations with the members called. */
package slots

import node.TreeNode
import runtime.ContentHolder

abstract class SlotEntry {
    abstract val content: ContentHolder?
}

interface SlotHandle {
    fun apply(): SlotResult
    fun cancel()
    fun isDisposed(): Boolean
    fun dispatchEvent(event: input.InputEvent): Boolean
}

abstract class SlotOwner

abstract class SlotResult

abstract class SlotRegistry {
    abstract val nodesBySlot: Map<Any?, Any?>
    abstract val entriesByNode: Map<Any?, Any?>
    abstract fun activate(entry: SlotEntry, reuse: Boolean)
    abstract fun resolve(slot: Any?): SlotResult

    companion object {
        fun release(registry: SlotRegistry, slot: Any?): Unit = throw UnsupportedOperationException("Compose runtime internal")
    }
}
