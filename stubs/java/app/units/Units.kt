/** The sp unit (a TextUnit's packed value, as Java sees it) and an inlined icon's cache field under the made-up name app.units.Units. */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.units

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.sp

object Units {
    @JvmStatic fun sp(value: Int): Long = value.sp.packedValue
    @JvmField var arrowCounterClockwise: ImageVector? = null
}
