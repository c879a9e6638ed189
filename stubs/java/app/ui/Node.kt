/** Stand-in: a library/SDK internal reached only by app.network.SwitchTask kinds the real library never runs here; only the called members. */
package app.ui

/** A modifier node in a layout node's chain. */
open class Node {
    var kindSet: Int = 0
    var aggregateKindSet: Int = 0
    var child: Node? = null
    var next: Node? = null
    var isAttached: Boolean = false
}
