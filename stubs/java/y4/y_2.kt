/** Compose TextFieldValue under the obfuscated name y4.y_2. */
package y4

typealias y_2 = androidx.compose.ui.text.input.TextFieldValue

/** TextFieldValue.annotatedString under its obfuscated name. */
val y_2.a get() = annotatedString

/** TextFieldValue.selection under its obfuscated name. */
val y_2.b get() = selection
