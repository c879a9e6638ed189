/** Compose's Density under the name AnimatedFloatLambda imports. */
package units

typealias Dimension = androidx.compose.ui.unit.Density
