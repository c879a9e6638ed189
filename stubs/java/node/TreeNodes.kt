/** Compose UI node internals (LayoutNode, its modifier-node chain and dispatch order, internal to Compose) under the made-up names app.core2.MultiTypeHolder's placement-dispatch kind walks (and the descendant traversal app.payment.DispatchLambda2 kind 19 runs): plain declarations with the members read. */
package node

import chain.ChainElement
import collections.NodeVector

abstract class TreeNode {
    abstract var needsDispatch: Boolean
    abstract val attachCount: Int
    abstract val stateHolder: StateHolder
    abstract val isDeactivated: Boolean
    abstract val chainHolder: ChainHolder
    abstract val children: NodeVector
    abstract fun hasPendingMeasure(): Boolean
    abstract fun hasPendingLayout(): Boolean
    abstract fun isAttached(): Boolean

    abstract class StateHolder {
        abstract val state: NodeState
    }

    abstract class ChainHolder {
        abstract val head: ChainElement
    }
}

enum class NodeState { Measuring, LookaheadMeasuring, LayingOut, LookaheadLayingOut, Idle }

object NodeOrdering {
    val COMPARATOR: Comparator<Any?> = Comparator { _, _ -> throw UnsupportedOperationException("Compose UI internal") }
}

abstract class DelegatingNode : ChainElement() {
    abstract val delegate: ChainElement?
}

interface PlacementAwareNode {
    fun onPlaced(coordinates: Any?)
}

object NodeTraversal {
    fun coordinatorFor(node: ChainElement, kind: Int): Any? = throw UnsupportedOperationException("Compose UI internal")

    fun pop(stack: NodeVector?): ChainElement? = throw UnsupportedOperationException("Compose UI internal")

    fun traverseDescendants(node: Any?, visitor: (Any?) -> Any?): Unit = throw UnsupportedOperationException("Compose UI internal")
}
