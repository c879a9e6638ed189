/** Material3 alert dialog's semantics block under the made-up name app.ui4.LabelLambda: kind 1 names the dialog's pane with [label]. */
package app.ui4

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.paneTitle

class LabelLambda(val label: String, val kind: Int) : (Any?) -> Any? {
    override fun invoke(receiver: Any?): Any? {
        (receiver as SemanticsPropertyReceiver).paneTitle = label
        return Unit
    }
}
