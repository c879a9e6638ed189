/**
 * Brush.Companion under the obfuscated name lg.a_2: C is verticalGradient(colors) with startY, endY
 * and tileMode left at their defaults (mask 14). The colors come as Java holds them, packed longs.
 */
package lg

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

object a_2 {
    @Suppress("UNUSED_PARAMETER")
    fun C(colors: List<Long>, startY: Float, mask: Int): Brush = Brush.verticalGradient(colors.map { Color(it.toULong()) })

    /** verticalGradient over boxed Colors from the top down to [endY] (mask 8: only tileMode at its default; the level badge's gloss). */
    @JvmName("CBoxed")
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun C(colors: List<Any?>, endY: Float, mask: Int): Brush = Brush.verticalGradient(colors as List<Color>, 0f, endY)
}
