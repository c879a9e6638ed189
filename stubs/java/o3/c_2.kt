/** Compose's Rect under the obfuscated name o3.c_2. */
package o3

typealias c_2 = androidx.compose.ui.geometry.Rect
