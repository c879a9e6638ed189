/**
 * LayoutCoordinates' parent (P), localPositionOf with packed
 * offsets (f) and size packed (z), and the placement scope's internal frame-of-reference flag (c),
 * under the obfuscated names app.ui.StepLambda kinds 0, 1 and 4 use.
 */
package g4

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.Placeable

fun LayoutCoordinates.P(): LayoutCoordinates? = parentLayoutCoordinates

fun LayoutCoordinates.f(source: LayoutCoordinates, offset: Long): Long {
    val p = localPositionOf(source, Offset(Float.fromBits((offset shr 32).toInt()), Float.fromBits(offset.toInt())))
    return (p.x.toRawBits().toLong() shl 32) or (p.y.toRawBits().toLong() and 0xffffffffL)
}

fun LayoutCoordinates.z(): Long = (size.width.toLong() shl 32) or (size.height.toLong() and 0xffffffffL)

var Placeable.PlacementScope.c: Boolean
    get() = throw UnsupportedOperationException("Compose UI internal")
    set(@Suppress("UNUSED_PARAMETER") value) = throw UnsupportedOperationException("Compose UI internal")
