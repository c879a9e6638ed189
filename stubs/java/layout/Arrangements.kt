/** Compose's Arrangement under the made-up name layout.Arrangements. */
package layout

import androidx.compose.foundation.layout.Arrangement

object Arrangements {
    /** Column's default vertical arrangement. */
    val column: Arrangement.Vertical = Arrangement.Top
    /** Row's default horizontal arrangement. */
    val startArrangement: Arrangement.Horizontal = Arrangement.Start
    /** Arrangement.spacedBy(space in dp). */
    fun spacedBy(space: Any): Arrangement.HorizontalOrVertical = u1.h_2.g(space)
    val top: Arrangement.Vertical = Arrangement.Top
    val start: Arrangement.Horizontal = Arrangement.Start
}
