/** Compose's Offset members that the editor's Java hit test (PathSnapCalculator) calls on packed values, which Java can't reach under their compiled names. */
package app.chat.ui.geometry

import androidx.compose.ui.geometry.Offset

object PointOffset {
    /** The Offset a packed value stands for (x's bits high, y's low), boxed as Java holds it. */
    @JvmStatic @JvmName("box") fun box(packed: Long): Offset? = Offset(packed)

    /** Offset.getDistance on a packed value. */
    @JvmStatic fun distance(packed: Long): Float = Offset(packed).getDistance()

    /** Offset.minus on packed values. */
    @JvmStatic fun minus(a: Long, b: Long): Long = (Offset(a) - Offset(b)).packedValue
}
