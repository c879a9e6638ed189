/*
 * Supplies a BoxNode holding the alignment and, on update, copies a changed alignment into the
 * existing node and invalidates it. Equality by alignment lets Compose reuse unchanged elements.
 */
package app.compose.layout

import androidx.compose.ui.node.ModifierNodeElement
internal class AlignmentModifierElement(val alignment: AlignmentHost) :
    ModifierNodeElement<BoxNode>() {
    override fun create(): BoxNode = BoxNode(alignment)

    override fun update(node: BoxNode) {
        // Comparing first means an unchanged alignment never invalidates the node.
        if (alignment != node.alignment) {
            node.alignment = alignment
            node.invalidate()
        }
    }

    override fun hashCode(): Int = alignment.hashCode()

    override fun equals(other: Any?): Boolean =
        other === this || other is AlignmentModifierElement && other.alignment == alignment
}
