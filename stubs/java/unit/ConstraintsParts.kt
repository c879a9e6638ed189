/** Constraints' bounds read from its packed Long, under the made-up package `unit`. */
package unit

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.LayoutDirection

fun maxWidth(constraints: Long): Int = Constraints(constraints).maxWidth

fun minWidth(constraints: Long): Int = Constraints(constraints).minWidth

fun minHeight(constraints: Long): Int = Constraints(constraints).minHeight

/** Compose's Density and LayoutDirection under the made-up names unit.DensityInfo and unit.LayoutDir. */
typealias DensityInfo = androidx.compose.ui.unit.Density
typealias LayoutDir = androidx.compose.ui.unit.LayoutDirection

/** The packed Long of a Constraints (the value class's property is internal to compose-ui). */
@Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
fun packed(constraints: Constraints): Long = constraints.value
