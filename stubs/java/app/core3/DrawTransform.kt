/** Compose's DrawContext transform under the obfuscated name app.core3.y_2: the object holds the draw context (d) it works on; x is rotate(degrees, pivot) with a packed pivot. */
package app.core3

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawContext

class y_2(@JvmField val d: DrawContext) {
    fun x(pivot: Long, degrees: Float) =
        d.transform.rotate(degrees, Offset(Float.fromBits((pivot shr 32).toInt()), Float.fromBits(pivot.toInt())))
}
