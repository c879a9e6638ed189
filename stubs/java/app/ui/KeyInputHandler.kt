/**
 * Compose foundation's text-field key input (TextFieldKeyInput, internal, no public counterpart),
 * reached only by PaymentActionAdapter kind 0, a body the real Compose runs: a plain declaration
 * with the members called.
 */
package app.ui

import android.view.KeyEvent
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue

interface KeyInputHandler {
    val selectionState: SelectionState
    val editable: Boolean
    val deadKeyHandler: DeadKeyHandler
    val keyMapping: KeyMapping
    val value: TextFieldValue
    val offsetMap: OffsetMapping
    val state: LayoutState
    val onValueChange: (TextFieldValue) -> Unit
    val editState: EditState?

    fun applyCommands(commands: List<EditCommand>)

    /** The remembered x of a vertical caret move. */
    class SelectionState {
        var cachedX: Float? = null
    }

    /** The dead key waiting to combine with the next character. */
    class DeadKeyHandler {
        var pendingDeadChar: Int? = null
    }

    interface KeyMapping {
        fun map(event: KeyEvent): KeyCommand?
    }

    interface KeyCommand {
        val editsText: Boolean
    }

    interface LayoutState {
        fun layoutResult(): Any?
    }

    class EditState {
        var changed: Boolean = false
    }
}
