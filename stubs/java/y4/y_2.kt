/** Compose TextFieldValue under the obfuscated name y4.y_2. */
package y4

typealias y_2 = androidx.compose.ui.text.input.TextFieldValue

/** TextFieldValue.annotatedString under its obfuscated name. */
val y_2.a get() = annotatedString

/**
 * TextFieldValue's compiled default-argument constructor (mask 4: no composition) with the
 * selection as the packed Long t4.g0_2.b gives.
 */
@Suppress("UNUSED_PARAMETER")
fun y_2(mask: Int, selection: Long, text: String): y_2 =
    y_2(text, androidx.compose.ui.text.TextRange((selection shr 32).toInt(), selection.toInt()))

/** TextFieldValue.selection under its obfuscated name. */
val y_2.b get() = selection

/** TextFieldValue.composition under its obfuscated name. */
val y_2.c get() = composition

/** TextFieldValue(text, selection, composition) with the selection as the packed Long t4.g0_2.b gives. */
fun y_2(text: androidx.compose.ui.text.AnnotatedString, selection: Long, composition: androidx.compose.ui.text.TextRange?): y_2 =
    y_2(text, androidx.compose.ui.text.TextRange((selection shr 32).toInt(), selection.toInt()), composition)
