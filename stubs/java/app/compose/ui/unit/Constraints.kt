/**
 * Compose's Constraints as BoxMeasurePolicy calls it under the made-up package app.compose.ui.unit:
 * a Constraints is its packed Long (the value class, compiled), read and built through the real one.
 */
package app.compose.ui.unit

import androidx.compose.ui.unit.Constraints as RealConstraints
import unit.packed

object Constraints {
    fun minWidth(constraints: Long): Int = RealConstraints(constraints).minWidth
    fun minHeight(constraints: Long): Int = RealConstraints(constraints).minHeight
    fun maxWidth(constraints: Long): Int = RealConstraints(constraints).maxWidth
    fun maxHeight(constraints: Long): Int = RealConstraints(constraints).maxHeight
}

/** Constraints(minWidth, maxWidth, minHeight, maxHeight), packed. */
fun constraintsOf(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long =
    packed(RealConstraints(minWidth, maxWidth, minHeight, maxHeight))

/** The same, where the caller has checked the sizes (Compose's createConstraints); the real factory checks again. */
fun uncheckedConstraintsOf(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long =
    constraintsOf(minWidth, maxWidth, minHeight, maxHeight)

/** Compose's outlined throwIllegalArgumentException. */
fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
