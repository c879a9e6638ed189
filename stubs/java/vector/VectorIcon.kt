/** ImageVector under the made-up name vector.VectorIcon. */
package vector

typealias VectorIcon = androidx.compose.ui.graphics.vector.ImageVector
