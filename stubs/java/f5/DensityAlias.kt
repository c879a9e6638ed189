/** Compose Density under the obfuscated name (package f5). */
package f5

typealias c_2 = androidx.compose.ui.unit.Density
