/*
 * A single lambda used in two ways, chosen by mode. Mode 0 returns a horizontal IntOffset taken
 * from fraction, and any other mode fades a graphics layer and moves it left as fraction grows.
 */
package app.chat.ui

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

class OffsetLayerModifier(
    private val mode: Int,
    private val fraction: Float
) : Function1<Any, Any?> {
    override fun invoke(p1: Any): Any? {
        when (mode) {
            0 -> {
                // Mode 0 ignores its argument; a fraction of 100 gives an x of 95.
                return IntOffset((fraction * 0.95f).roundToInt(), 0)
            }

            else -> {
                // With fraction 0.5 and density 2, alpha becomes 0.5 and translationX becomes -40
                // px.
                val ctx = p1 as GraphicsLayerScope
                ctx.alpha = 1f - fraction
                ctx.translationX =
                    ctx.density * 40 * -fraction
                return Unit
            }
        }
    }
}
