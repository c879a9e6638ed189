/** Compose foundation's prepared text-field selection (TextFieldPreparedSelection, internal), reached only by PaymentActionAdapter kind 0: a plain declaration with the members read. */
package selection

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import app.chat3.FocusHandle

class PreparedSelection(
    value: TextFieldValue,
    val offsetMap: OffsetMapping,
    val layout: Any?,
    val selectionState: FocusHandle,
) {
    var selection: TextRange = value.selection
    var text: String = value.text
}
