/** Compose's IntOffset (built from its packed value) under the name AnimatedFloatLambda imports. */
package units

typealias Offset2 = androidx.compose.ui.unit.IntOffset
