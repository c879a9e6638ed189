/** Compose foundation's Arrangement defaults under the made-up name app.compose.layout.Arrangements. */
package app.compose.layout

import androidx.compose.foundation.layout.Arrangement

object Arrangements {
    /** Column's default vertical arrangement. */
    val top: Arrangement.Vertical = Arrangement.Top
    /** Row's default horizontal arrangement. */
    val start: Arrangement.Horizontal = Arrangement.Start
}
