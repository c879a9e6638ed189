/** Compose's Offset under the obfuscated name o3.b_2; a is its packed value (x's bits high, y's low). */
package o3

typealias b_2 = androidx.compose.ui.geometry.Offset

val b_2.a: Long get() = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

/** Offset.times on a packed value (g), and Offset.copy on one with a default mask (a: bit 1 keeps x, bit 2 keeps y). */
fun androidx.compose.ui.geometry.Offset.Companion.g(packed: Long, factor: Float): Long =
    (Float.fromBits((packed shr 32).toInt()) * factor).toRawBits().toLong() shl 32 or
        ((Float.fromBits(packed.toInt()) * factor).toRawBits().toLong() and 0xffffffffL)

fun androidx.compose.ui.geometry.Offset.Companion.a(packed: Long, value: Float, mask: Int): Long {
    val x = if (mask and 1 != 0) Float.fromBits((packed shr 32).toInt()) else value
    val y = if (mask and 2 != 0) Float.fromBits(packed.toInt()) else value
    return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
}
