/**
 * compose-ui's ModifierNodeElement under the made-up name node.NodeElement (app.ui.ShapeElement
 * extends it untyped, so its node type is Modifier.Node), and the node helpers it calls as node.Nodes.
 */
package node

import androidx.compose.ui.Modifier
import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.requireLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.node.invalidateMeasurement as invalidateNodeMeasurement

typealias NodeElement = ModifierNodeElement<Modifier.Node>

object Nodes {
    /** The attached layout node as its callers read it: only its layout direction (LayoutNode itself is internal). */
    class AttachedLayout(val layoutDirection: LayoutDirection)

    fun requireLayoutNode(node: DelegatableNode): AttachedLayout = AttachedLayout(node.requireLayoutDirection())

    fun invalidateMeasurement(node: LayoutModifierNode) = node.invalidateNodeMeasurement()

    /** A composition local's value at the node (app.ui.DispatchLambda kind 2 reads the keyboard controller). */
    fun <T> currentValueOf(node: CompositionLocalConsumerModifierNode, local: CompositionLocal<T>): T = node.currentValueOf(local)
}
