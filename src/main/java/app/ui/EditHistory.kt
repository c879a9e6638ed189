/*
 * Keeps a linked undo stack of text edits. When only fields other than the text change, the head
 * entry is replaced in place. Any other new edit becomes the head, clears redo and adds its length
 * to a counter. Once that counter passes 100000, the oldest node is dropped.
 */
package app.ui

import history.EditNode
import text.RequestParams
import text.content

class EditHistory {
    var undoHead: EditNode? = null
    var redoHead: EditNode? = null
    var totalLength = 0
    var lastTimestamp: Long? = null
    var mergePending: Boolean = false

    fun pushEdit(edit: RequestParams) {
        mergePending = false
        if (edit == undoHead?.value) return
        val text = edit.content.text
        if (text == (undoHead?.value as RequestParams?)?.content?.text) {
            undoHead?.let { it.value = edit }
            return
        }
        undoHead = EditNode(2, undoHead, edit)
        redoHead = null
        totalLength += edit.content.text.length
        if (totalLength > 100000) {
            // cut off the oldest entry
            var node = undoHead
            // Each push removes at most one tail node, and only when at least two nodes exist; for
            // A→B→C the walk stops at B and drops C.
            if (node?.next != null) {
                while ((node?.next as EditNode?)?.next != null) node = node?.next as EditNode?
                node?.next = null
            }
        }
    }
}
