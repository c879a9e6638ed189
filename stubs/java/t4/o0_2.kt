/** Compose TextRange under the obfuscated name t4.o0_2; a is its value (the packed Long in the decompiled code). */
package t4

import androidx.compose.ui.text.TextRange

typealias o0_2 = TextRange

val TextRange.a: TextRange get() = this
