/** Compose's Offset.round() on the packed values app.payment.DispatchLambda2 kind 11 passes: an Offset's two float halves in, an IntOffset's two int halves out. */
package geometry

import kotlin.math.roundToInt
import androidx.compose.ui.geometry.Offset

object OffsetMath {
    fun roundToInt(offset: Long): Long {
        val x = Float.fromBits((offset ushr 32).toInt()).roundToInt()
        val y = Float.fromBits((offset and 0xffffffffL).toInt()).roundToInt()
        return (x.toLong() shl 32) or (y.toLong() and 0xffffffffL)
    }
}
