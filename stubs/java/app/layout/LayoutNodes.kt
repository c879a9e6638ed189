/** Stand-in: a library/SDK internal reached only by app.network.SwitchTask kinds the real library never runs here; only the called members. */
package app.layout

import app.collection.NodeStack
import app.graphics.GraphicsLayerScope
import app.measure.MeasureScope
import app.semantics.NodeCoordinator
import app.ui.Node
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize

/** A layout node's modifier node chain. */
class NodeChain(val head: Node?, val tail: Node) {
    companion object {
        fun pop(stack: NodeStack?): Node? = stack?.pop()

        fun currentValueOf(scope: MeasureScope, key: Any?): Any? = null
    }
}

abstract class LayoutNode {
    abstract val nodes: NodeChain
    abstract fun invalidateLayer()
}

/** A node that adds to its node's semantics configuration. */
interface DrawModifierNode {
    fun clearsDescendants(): Boolean
    fun mergesDescendants(): Boolean
    fun applyTo(config: NodeCoordinator)
}

/** A node that delegates to other nodes. */
interface Kind {
    val delegate: Node?
}

/** A node coordinator as the graphics layer block reaches it. */
abstract class Measured {
    var lastShape: Shape? = null
    var lastClip: Boolean = false
    var initialized: Boolean = false
    abstract val layoutNode: LayoutNode
    abstract val size: IntSize
    abstract fun tail(): Node

    companion object {
        val graphicsLayerScope = GraphicsLayerScope(Density(1f))
    }
}
