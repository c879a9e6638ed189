/** Compose's TransformedText under the obfuscated name y4.d0_2 (app.ui.HorizontalScrollModifier holds one). */
package y4

typealias d0_2 = androidx.compose.ui.text.input.TransformedText
