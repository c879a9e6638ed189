/**
 * Compose foundation's core text field internals (none public) that app.ui.DispatchLambda kinds 0
 * and 2 reach: the cursor's blink state (CursorState), the field's input node holder and the input
 * session's settings (FieldSession). Plain declarations: only the library runs those kinds.
 */
package textfield

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode

class CursorState {
    val cursorAlpha: Alpha get() = throw UnsupportedOperationException("Compose foundation internal")

    class Alpha {
        fun currentValue(): Float = throw UnsupportedOperationException("Compose foundation internal")
    }
}

class FieldNodeHolder {
    val node: FieldNode? get() = throw UnsupportedOperationException("Compose foundation internal")
}

/** The field's input node: the scope and owner the input session is started from. */
abstract class FieldNode : Modifier.Node(), CompositionLocalConsumerModifierNode {
    abstract val inputScope: Any?
    abstract val inputOwner: Any?
}

class FieldSession {
    var value: Any? = null
    var imeConfig: Any? = null
    var inputHandler: Any? = null
    var onValueChange: ((Any?) -> Any?)? = null
    var inputScope: Any? = null
    var inputOwner: Any? = null
    var keyboard: Any? = null
}
