/** Compose's Dp under its obfuscated name (package f5); its value is read as c. */
package f5

typealias f_2 = androidx.compose.ui.unit.Dp
