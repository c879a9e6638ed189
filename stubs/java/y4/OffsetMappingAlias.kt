/** Compose's OffsetMapping under the obfuscated name y4.r_2 (the text field cursor's mapping). */
package y4

typealias r_2 = androidx.compose.ui.text.input.OffsetMapping
