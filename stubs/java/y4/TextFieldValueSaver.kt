/**
 * TextFieldValue's state saver as app.ui.SwitchFunction kind 17 (rememberSaveable's mutable-state
 * saver, run only by the library's own copy) reads it: d the saver, e its save function. A library
 * internal with no public counterpart: a plain declaration.
 */
package y4

import androidx.compose.ui.text.input.TextFieldValue

object TextFieldValueSaver {
    @JvmField val e: (Any?) -> Any? = { throw UnsupportedOperationException("Compose internal") }
}

val TextFieldValue.Companion.d: TextFieldValueSaver get() = TextFieldValueSaver
