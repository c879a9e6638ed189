/** Compose's FontStyle and FontSynthesis under the obfuscated names x4.n_2 and x4.o_2. */
package x4

typealias n_2 = androidx.compose.ui.text.font.FontStyle
typealias o_2 = androidx.compose.ui.text.font.FontSynthesis
