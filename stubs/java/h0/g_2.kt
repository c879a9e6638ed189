/** Compose's IntOffsetKt.round under the obfuscated name h0.g_2.C: an Offset rounded to the packed IntOffset (x high, y low). */
package h0

import androidx.compose.ui.geometry.Offset
import kotlin.math.roundToInt

object g_2 {
    @JvmStatic fun C(offset: Offset): Long =
        (offset.x.roundToInt().toLong() shl 32) or (offset.y.roundToInt().toLong() and 0xffffffffL)
}
