/** Compose's AnnotatedString and TextStyle under the made-up names richtext.StyledText and TextStyling. */
package richtext

typealias StyledText = androidx.compose.ui.text.AnnotatedString
typealias TextStyling = androidx.compose.ui.text.TextStyle
