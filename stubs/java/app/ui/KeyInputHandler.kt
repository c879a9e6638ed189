/**
 * Compose foundation's text-field key input (TextFieldKeyInput, internal, no public counterpart),
 * reached only by PaymentActionAdapter kind 0 (its process body) and RememberedSelection (the
 * field's key modifier), bodies the real Compose runs: a plain declaration with the members called.
 * Its field state is ScreenState2, its prepared-selection state FocusHandle, its dead-key combiner
 * KeyState, its undo manager DataSource; the key mapping is the platform default one.
 */
package app.ui

import android.view.KeyEvent
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import app.chat3.FocusHandle
import app.chat3.TextSelection

class KeyInputHandler(
    val state: ScreenState2,
    val selectionManager: TextSelection,
    val value: TextFieldValue,
    val editable: Boolean,
    val singleLine: Boolean,
    val selectionState: FocusHandle,
    val offsetMap: OffsetMapping,
    val editState: DataSource?,
    val deadKeyHandler: KeyState,
    val onValueChange: (TextFieldValue) -> Unit,
    val imeAction: Int,
) {
    val keyMapping: KeyMapping get() = throw UnsupportedOperationException("Compose foundation internal")

    fun applyCommands(commands: List<EditCommand>): Unit = throw UnsupportedOperationException("Compose foundation internal")

    interface KeyMapping {
        fun map(event: KeyEvent): KeyCommand?
    }

    interface KeyCommand {
        val editsText: Boolean
    }
}

/** The dead key waiting to combine with the next character (DeadKeyCombiner). */
class KeyState {
    var pendingDeadChar: Int? = null
}

/** The field's undo manager (UndoManager): changed forces its next snapshot. */
class DataSource {
    var changed: Boolean = false
}

/** The key modifier's bound reference to KeyInputHandler.process (a compiler-made function reference; kind is its merged class's case). */
@Suppress("UNUSED_PARAMETER")
class MethodReference(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, kind: Int) :
    kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {
    override fun invoke(event: Any?): Any? = throw UnsupportedOperationException("Compose foundation internal")
}
