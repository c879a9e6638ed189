/** Compose's modifier-node helpers and traversable node under the made-up names app.ui.LambdaAdapter kinds 8, 10 and 21 use; each hands on to the real one. */
package node

import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.node.invalidateSemantics

typealias TraversalNode = androidx.compose.ui.node.TraversableNode

object NodeUtils {
    @JvmStatic fun <T> currentValueOf(node: CompositionLocalConsumerModifierNode, local: CompositionLocal<T>): T = node.currentValueOf(local)

    @JvmStatic fun invalidateSemantics(node: SemanticsModifierNode) = node.invalidateSemantics()
}
