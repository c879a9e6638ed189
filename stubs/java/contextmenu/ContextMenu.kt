/** foundation's text context-menu internals under made-up names (no public counterpart; ComposeLambda kinds 0, 1, 4): typealiases to their obfuscated names and a plain item. */
package contextmenu

import android.view.textclassifier.TextClassification

typealias ContextMenuPopup = e2.g_2
typealias TextContextMenuData = e2.c_2

class ClassificationMenuItem(val owner: Any?, val classification: TextClassification, val index: Int)
