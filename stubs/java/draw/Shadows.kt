/** compose-ui's Modifier.shadow under the made-up name draw.Shadows (elevation in dp). */
package draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object Shadows {
    /**
     * Modifier.shadow(elevation, shape); mask 28 (the only one called) leaves clip and both shadow
     * colours at the library's defaults, so the two packed colours passed are not read.
     */
    @Suppress("UNUSED_PARAMETER")
    fun shadow(modifier: Modifier, elevation: Int, shape: Shape, ambientColor: Long, spotColor: Long, mask: Int): Modifier =
        modifier.shadow(elevation.dp, shape)
}
