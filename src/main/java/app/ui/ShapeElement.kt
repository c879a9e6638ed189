/*
 * Describes a text node by a style and two integer bounds. Create builds a fresh LinesNode from
 * them, and update copies them into an existing node only when one of the three differs. Equals
 * and hashCode use exactly those three fields, so elements with equal values count as the same
 * element.
 */
package app.ui

import androidx.compose.ui.Modifier.Node
import node.NodeElement
import node.Nodes
import typography.TextAppearance
import typography.TextAppearances

/** Carries a text style and two bounds into a [LinesNode]; a change re-resolves the style against the
 *  layout direction and asks the node to be measured again. */
internal class ShapeElement(
    @JvmField val shape: TextAppearance,
    @JvmField val startInset: Int,
    @JvmField val endInset: Int,
) : NodeElement() {
    override fun create(): Node {
        val node = LinesNode()
        node.style = shape
        node.lowerBound = startInset
        node.upperBound = endInset
        node.cachedLower = -1
        node.cachedUpper = -1
        return node
    }

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is ShapeElement) {
                if (shape == other.shape && startInset == other.startInset && endInset == other.endInset) {
                    return true
                }
            }
            return false
        }
        return true
    }

    override fun update(node: Node) {
        val target = node as LinesNode
        // Returning early when nothing changed skips resolving the style and invalidating
        // measurement.
        if (target.style == shape && target.lowerBound == startInset && target.upperBound == endInset) return
        target.style = shape
        target.lowerBound = startInset
        target.upperBound = endInset
        target.resolvedStyle = TextAppearances.resolve(shape, Nodes.requireLayoutNode(target).layoutDirection)
        target.stale = true
        Nodes.invalidateMeasurement(target)
    }

    override fun hashCode(): Int {
        // For example, equal shapes with insets 2 and 3 give shape.hashCode() * 961 + 65, which
        // stays consistent with equals on all three fields.
        return (shape.hashCode() * 31 + startInset) * 31 + endInset
    }
}
