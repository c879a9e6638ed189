/** Compose's semantics receiver and its content-description setter under the names (package app.ui.semantics) ChatSendButtonEffects uses. */
package app.ui.semantics

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

typealias SemanticsTarget = SemanticsPropertyReceiver

object Semantics {
    fun setContentDescription(target: SemanticsPropertyReceiver, value: String) {
        target.contentDescription = value
    }
}
