/** Compose's DeleteSurroundingTextCommand (lengths before and after the cursor) under the obfuscated name app.ui.SwitchFunction builds. */
package y4

typealias e_2 = androidx.compose.ui.text.input.DeleteSurroundingTextCommand
