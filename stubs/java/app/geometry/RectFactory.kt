/** Stand-in: a library/SDK internal reached only by app.network.SwitchTask kinds the real library never runs here; only the called members. */
package app.geometry

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size

/** Compose's Rect from a packed offset and a size, handed on to the real geometry. */
object RectFactory {
    fun rect(offset: Long, size: Size): Rect = Rect(Offset(Float.fromBits((offset ushr 32).toInt()), Float.fromBits(offset.toInt())), size)
}
