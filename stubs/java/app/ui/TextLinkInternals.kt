/**
 * Compose foundation's text-link and selection-handle internals under the obfuscated names
 * app.ui.ActionRunner imports from app.ui (kinds 1 and 14): TextLinkScope (c3_2: b the styled
 * text, c its annotators), TextAnnotatorScope (x1_2: b the text an annotator restyles) and the
 * selection Handle (b1_2). Internal to the library, which runs its own compiled copy: plain
 * declarations with the members called.
 */
package app.ui

import androidx.compose.ui.text.AnnotatedString

class c3_2 {
    var b: AnnotatedString? = null
    val c: MutableList<Any?> = mutableListOf()
}

class x1_2(var b: AnnotatedString?)

enum class b1_2 { Cursor, SelectionStart, SelectionEnd }
