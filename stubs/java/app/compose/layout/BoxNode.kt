/**
 * Foundation's Box child-alignment node (BoxChildDataNode, internal) under the made-up names
 * AlignmentModifierElement uses: AlignmentHost is Compose's Alignment; BoxNode hands its alignment
 * to the parent as parent data, which Box's own measure policy does not read (that reads the
 * library's internal node), and invalidate() asks the parent to read it again.
 */
package app.compose.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ParentDataModifierNode
import androidx.compose.ui.node.invalidateParentData
import androidx.compose.ui.unit.Density

typealias AlignmentHost = Alignment

class BoxNode(var alignment: Alignment) : Modifier.Node(), ParentDataModifierNode {
    /** Foundation's node's other field (BoxScope.matchParentSize); AlignmentModifierElement never sets it. */
    var matchParentSize: Boolean = false

    override fun Density.modifyParentData(parentData: Any?): Any = this@BoxNode

    fun invalidate() = invalidateParentData()
}
