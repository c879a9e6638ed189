/**
 * Compose ui's semantics API under the made-up names q4.Semantics* (SemanticsBlock's): the receiver,
 * property and action keys, AccessibilityAction and the property setters, handed on to the real ones.
 * setRole takes Role's index as q4.x_2.c does.
 */
package q4

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected

typealias SemanticsReceiver = SemanticsPropertyReceiver
/** The same receiver under the name app.cache.sql.StringPairBinder's semantics kind takes it by. */
typealias DrawScope = SemanticsPropertyReceiver
typealias SemanticsAction<T> = androidx.compose.ui.semantics.AccessibilityAction<T>

object SemanticsKeys {
    @JvmField val disabled = SemanticsProperties.Disabled
    @JvmField val stateDescription = SemanticsProperties.StateDescription
    /**
     * The detail StringPairBinder sets after the description; which key it was the tree does not
     * show: StateDescription, the string read out after the description, stands for it.
     */
    @JvmField val Detail = SemanticsProperties.StateDescription
}

object SemanticsActionKeys {
    @JvmField val setProgress = SemanticsActions.SetProgress
}

object SemanticsHelper {
    @JvmStatic fun setDescription(receiver: SemanticsPropertyReceiver, description: String) {
        receiver.contentDescription = description
    }

    @JvmStatic fun setSelected(receiver: SemanticsPropertyReceiver, selected: Boolean) {
        receiver.selected = selected
    }

    @JvmStatic fun setRole(receiver: SemanticsPropertyReceiver, role: Int) = x_2.c(receiver, role)
}
