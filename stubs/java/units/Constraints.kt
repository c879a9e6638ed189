/** Compose's Constraints under the made-up package units, with its packed Long and offset as a layout modifier's lambda reads them. */
package units

import androidx.compose.ui.unit.offset

typealias Constraints = androidx.compose.ui.unit.Constraints

/** The packed value (the value class's property is internal to compose-ui). */
val Constraints.value: Long get() = unit.packed(this)

object ConstraintsUtils {
    /** Constraints.offset(horizontal, vertical) on the packed value. */
    fun offset(horizontal: Int, vertical: Int, constraints: Long): Long = Constraints(constraints).offset(horizontal, vertical).value
}
