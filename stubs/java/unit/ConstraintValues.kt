/**
 * Constraints' maximum size read from its packed Long, under the made-up name app.ui.MeasurePolicies
 * calls from Java (Constraints is a value class, its getters hidden from Java): the size Compose's
 * inline text content lays its children out at.
 */
package unit

import androidx.compose.ui.unit.Constraints

object ConstraintValues {
    @JvmStatic fun width(constraints: Long): Int = Constraints(constraints).maxWidth

    @JvmStatic fun height(constraints: Long): Int = Constraints(constraints).maxHeight
}
