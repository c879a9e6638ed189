/** Compose's Offset under the made-up package geometry. */
package geometry

typealias Offset = androidx.compose.ui.geometry.Offset
