/** Compose Density (its implementation class) under the obfuscated name f5.e_2. */
package f5

typealias e_2 = androidx.compose.ui.unit.Density
