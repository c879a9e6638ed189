/**
 * A lambda class of Compose's semantics blocks under its obfuscated name o1.u1_2, as Material3's
 * Surface (kind 7, app.ui4.PointerBoxContent) and ModalBottomSheet (kind 4) remember it: a container
 * marks itself a traversal group, so its children are read together. Hands on to the real property.
 */
package o1

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.isTraversalGroup

@Suppress("UNUSED_PARAMETER")
class u1_2(val kind: Int) : (Any?) -> Any? {
    override fun invoke(receiver: Any?): Any? {
        (receiver as SemanticsPropertyReceiver).isTraversalGroup = true
        return Unit
    }
}
