/** Compose TextRange under the obfuscated name t4.o0_2; a is its value (the packed Long in the decompiled code). */
package t4

import androidx.compose.ui.text.TextRange

typealias o0_2 = TextRange

val TextRange.a: TextRange get() = this

/** TextRange.collapsed under its obfuscated name (a static of the value class). */
fun TextRange.Companion.c(range: TextRange): Boolean = range.collapsed

/** The value class boxed from its value: here already a TextRange. */
fun o0_2(range: TextRange): TextRange = range
