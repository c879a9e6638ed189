/** Compose vector graphics classes under the obfuscated names (package v3) the decompiled code uses. */
package v3

typealias f_2 = androidx.compose.ui.graphics.vector.ImageVector
