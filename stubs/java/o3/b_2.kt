/** Compose's Offset under the obfuscated name o3.b_2; a is its packed value (x's bits high, y's low). */
package o3

typealias b_2 = androidx.compose.ui.geometry.Offset

val b_2.a: Long get() = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
