/** A semantics node that merges its properties into its parent's (a Compose internal, no public counterpart), which app.ui.LambdaAdapter kind 21 updates during traversal: a plain declaration with the members called. */
package material

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

abstract class ParentSemanticsNode : androidx.compose.ui.Modifier.Node(), androidx.compose.ui.node.TraversableNode, androidx.compose.ui.node.SemanticsModifierNode {
    @JvmField var pendingUpdate: Boolean = false
    abstract val properties: (SemanticsPropertyReceiver) -> Unit
}
