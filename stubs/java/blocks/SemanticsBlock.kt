/**
 * A Compose semantics block under the made-up name blocks.SemanticsBlock, remembered once by the box
 * of app.ui4.ContentSwitchLambda kind 1. Library internal with no public counterpart; the body of its
 * kind (5) is not in the tree, so it adds no properties.
 */
package blocks

class SemanticsBlock(val kind: Int) : (Any?) -> Any? {
    override fun invoke(receiver: Any?): Any? = Unit
}
