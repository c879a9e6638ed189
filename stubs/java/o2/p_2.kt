/**
 * A semantics block under the obfuscated name o2.p_2 (a multi-kind lambda; the kind 10 it is built
 * with names the node by its text, as a contentDescription).
 */
package o2

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

fun p_2(text: String, kind: Int): (Any?) -> Any? = { receiver ->
    (receiver as SemanticsPropertyReceiver).contentDescription = text
    Unit
}
