/** A text field's pointer handler (a foundation internal, no public counterpart) whose selection update app.ui.LambdaAdapter kind 15 calls: a plain declaration. */
package gestures

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.input.TextFieldValue

abstract class GestureHandler {
    abstract val state: Any?

    abstract fun updateSelection(value: TextFieldValue, position: Offset, isStartOfSelection: Boolean, adjustment: Any?)
}
