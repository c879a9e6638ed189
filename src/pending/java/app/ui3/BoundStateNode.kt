/*
 * A modifier element creates a HistoryNode bound to a HistoryLoader. Equality and hashing depend
 * only on the loader, and update resets the node before rebinding it when the loader changes.
 */
package app.ui3

import androidx.compose.ui.node.ModifierNodeElement
import app.core.HistoryLoader

private class BoundStateNode(
    private val state: HistoryLoader,
) : ModifierNodeElement<HistoryNode>() {

    override fun create(): HistoryNode {
        val node = HistoryNode()
        node.loader = state
        return node
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BoundStateNode) return false

        if (other.state != state) return false

        return true
    }

    override fun update(node: HistoryNode) {
        val historyNode = node
        val current = historyNode.loader
        // The reset runs before the new loader is set, and an equal loader leaves the node
        // untouched.
        if (current != state) {
            historyNode.reset()
            historyNode.loader = state
        }
    }

    override fun hashCode(): Int {
        return state.hashCode() * 31
    }
}
