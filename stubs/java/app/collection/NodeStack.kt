/** Stand-in: a library/SDK internal reached only by app.network.SwitchTask kinds the real library never runs here; only the called members. */
package app.collection

import app.ui.Node

/** A growable stack of modifier nodes. */
class NodeStack(var content: Array<Node?>) {
    var size = 0

    fun add(node: Node) {
        if (size == content.size) content = content.copyOf(size * 2)
        content[size++] = node
    }

    fun pop(): Node? = if (size == 0) null else content[--size].also { content[size] = null }
}
