/** Compose UI's FocusRequester under its obfuscated name (package n3). */
package n3

typealias t_2 = androidx.compose.ui.focus.FocusRequester
