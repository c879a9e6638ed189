/** Compose foundation's background, border, clickable and Canvas under the made-up name app.foundation.Foundation (colours packed as Java sees a Color, sizes in dp). */
package app.foundation

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object Foundation {
    /** Modifier.background(color, shape). */
    @JvmStatic fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)
    /** Modifier.background(color) (its default RectangleShape), the colour first. */
    @JvmStatic fun backgroundOf(color: Long, modifier: Modifier): Modifier = modifier.background(Color(color.toULong()), RectangleShape)
    /** Modifier.border(width in dp, color, shape). */
    @JvmStatic fun border(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier = modifier.border(width.dp, Color(color.toULong()), shape)
    /** Modifier.clickable(enabled, onClickLabel, onClick); mask bit 0 leaves enabled true, bit 1 the label out. */
    @JvmStatic fun clickable(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: () -> Any?, mask: Int): Modifier =
        modifier.clickable(enabled = mask and 1 != 0 || enabled, onClickLabel = if (mask and 2 != 0) null else onClickLabel) { onClick() }
    /** Canvas(modifier, onDraw) with the composer passed explicitly (o1.n_2.a). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun canvas(modifier: Modifier, onDraw: Function1<*, *>, composer: Composer, changed: Int) =
        o1.n_2.a(modifier, onDraw as (Any?) -> Unit, composer, changed)
}
