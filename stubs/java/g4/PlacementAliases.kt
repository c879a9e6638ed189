/**
 * Compose ui's layout placement types under the obfuscated names app.ui.ItemsLambda casts to:
 * g4.n1_2 is Placeable.PlacementScope, g4.o1_2 is Placeable.
 */
package g4

typealias n1_2 = androidx.compose.ui.layout.Placeable.PlacementScope
typealias o1_2 = androidx.compose.ui.layout.Placeable
