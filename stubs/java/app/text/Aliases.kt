/** Compose text classes under the obfuscated names (package app.text) the decompiled code uses. */
package app.text

typealias p0_2 = androidx.compose.ui.text.TextStyle
