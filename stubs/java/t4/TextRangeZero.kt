/** TextRange.Zero under its obfuscated name t4.o0_2.b (app.ui.TextFieldActions kind 1). */
package t4

import androidx.compose.ui.text.TextRange

val TextRange.Companion.b: TextRange get() = TextRange.Zero
