/**
 * Compose foundation's TextFieldSelectionManager (internal) as app.ui.UiContentLambda kind 1 reads it:
 * x its offset mapping (k maps an original offset), t its value (a the text, b the selection packed
 * start << 32 | end), v editable, y the field state (h shows the selection handles, t the cursor
 * handle, q the handle state), u.v the value-change callback. Plain declarations.
 */
package k2

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue

abstract class f_2 {
    abstract val x: Mapping
    abstract val t: Value
    abstract val v: Boolean
    abstract val y: FieldState
    abstract val u: Callbacks

    abstract class Mapping {
        abstract fun k(offset: Int): Int
    }

    abstract class Value {
        abstract val a: AnnotatedString
        abstract val b: Long
    }

    abstract class FieldState {
        abstract fun h(show: Boolean)
        abstract fun t(show: Boolean)
        abstract fun q(state: app.ui.ControlState)
    }

    abstract class Callbacks {
        abstract val v: (TextFieldValue) -> Unit
    }
}
