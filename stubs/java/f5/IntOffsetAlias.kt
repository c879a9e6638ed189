/** Compose's IntOffset under its obfuscated name f5.j_2; a is its packed value (x high, y low). */
package f5

import androidx.compose.ui.unit.IntOffset

typealias j_2 = IntOffset

val IntOffset.a: Long get() = (x.toLong() shl 32) or (y.toLong() and 0xffffffffL)
