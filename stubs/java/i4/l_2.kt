/**
 * Compose UI's DelegatableNodeKt helpers under the obfuscated name i4.l_2, as ImageUtils.bringIntoView
 * calls them: x requireLayoutNode and e pop (internal, so plain here: no layout node is reached), w
 * requireLayoutCoordinates (public).
 */
package i4

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.requireLayoutCoordinates

object l_2 {
    /** A layout node's links the ancestor walk reads: I its node chain, v() its parent. */
    abstract class LayoutNode {
        lateinit var I: NodeChain
        abstract fun v(): LayoutNode?
    }

    /** A node chain: f its head, e its tail. */
    class NodeChain(@JvmField val f: i3.p_2, @JvmField val e: i3.p_2?)

    @JvmStatic fun x(node: DelegatableNode): LayoutNode? = throw UnsupportedOperationException("Compose UI internal")

    @JvmStatic fun e(stack: s2.b_2?): i3.p_2? = throw UnsupportedOperationException("Compose UI internal")

    @JvmStatic fun w(node: DelegatableNode): LayoutCoordinates = node.requireLayoutCoordinates()

    /** currentValueOf(local) of a node (app.ui.ActionRunner kind 16, which only the library runs): internal here. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun h(node: o1.k0_2, local: Any?): Any? = throw UnsupportedOperationException("Compose UI internal")
}
