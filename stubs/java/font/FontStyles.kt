/** compose-ui-text's FontStyle and FontSynthesis under the made-up package font. */
package font

typealias FontStyle = androidx.compose.ui.text.font.FontStyle
typealias FontSynthesis = androidx.compose.ui.text.font.FontSynthesis
