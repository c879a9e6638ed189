/** Stand-in: a library/SDK internal reached only by app.network.SwitchTask kinds the real library never runs here; only the called members. */
package app.semantics

import app.layout.LayoutNode

/** A semantics configuration being collected. */
class NodeCoordinator {
    var isClearing: Boolean = false
    var isMerging: Boolean = false
}

class SlotEntry(val layoutNode: LayoutNode?)

/** A semantics node as the accessibility delegate keeps it. */
class Slot(val entry: SlotEntry?)
