/** Compose's VectorPainter under the obfuscated name v3.j0_2. */
package v3

typealias j0_2 = androidx.compose.ui.graphics.vector.VectorPainter
