/** Compose's ImeAction under its obfuscated name y4.k: a is its int value (app.ui.TextFieldActions kinds 2 and 3 hand it to KeyboardActionHandler.performImeAction). */
package y4

typealias k = androidx.compose.ui.text.input.ImeAction

@Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
val k.a: Int get() = value
