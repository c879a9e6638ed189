/** foundation's text context-menu internals under made-up names (no public counterpart; ComposeLambda kinds 0, 1, 4, app.ui.LambdaAdapter kinds 8 and 10): typealiases to their obfuscated names, a plain item and two abstract nodes. */
package contextmenu

import android.view.textclassifier.TextClassification

typealias ContextMenuPopup = e2.g_2
typealias TextContextMenuData = e2.c_2

class ClassificationMenuItem(val owner: Any?, val classification: TextClassification, val index: Int)

/** foundation's text context-menu modifier node (internal): the block that fills a menu request with the current context (app.ui.LambdaAdapter kind 8). */
abstract class ContextMenuNode : androidx.compose.ui.Modifier.Node(), androidx.compose.ui.node.CompositionLocalConsumerModifierNode {
    abstract val onRequest: (Any?, Any?) -> Any?
}

/** foundation's text context-menu data node (internal), found by traversal (app.ui.LambdaAdapter kind 10). */
abstract class MenuDataNode : androidx.compose.ui.Modifier.Node(), androidx.compose.ui.node.TraversableNode {
    abstract val menuData: Any?
}
