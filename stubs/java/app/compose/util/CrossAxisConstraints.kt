/** foundation's Row child constraints when the width comes first (Constraints.fitPrioritizingWidth), packed, under the made-up name app.compose.util.crossAxisConstraintsOf. */
package app.compose.util

import androidx.compose.ui.unit.Constraints
import unit.packed

fun crossAxisConstraintsOf(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long =
    packed(Constraints.fitPrioritizingWidth(minWidth, maxWidth, minHeight, maxHeight))
