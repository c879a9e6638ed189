/** foundation's context-menu state (i2.e_2), an internal with no public counterpart: a plain declaration with the members called (E: the menu's position in the given coordinates, app.ui.ActionRunner kind 8). */
package i2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates

class e_2 {
    val data: e2.c_2? = null

    @Suppress("UNUSED_PARAMETER")
    fun E(coordinates: LayoutCoordinates): Offset = throw UnsupportedOperationException("Compose foundation internal")
}
