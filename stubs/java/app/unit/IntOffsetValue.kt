/** Compose's IntOffset from its packed value (x high, y low), under the made-up name app.unit.IntOffsetValue. */
package app.unit

import androidx.compose.ui.unit.IntOffset

fun IntOffsetValue(packed: Long): IntOffset = IntOffset((packed shr 32).toInt(), packed.toInt())
