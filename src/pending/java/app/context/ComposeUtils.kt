/*
 * Small Compose helpers that work on sizes packed into a Long and on state remembered per
 * TransitEntry. EmptySize seeds each new Measurement.
 */
package app.context

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.geometry.Bounds
import db.Measurement
import packing.pack
import transit.TransitEntry
import kotlin.math.roundToInt

internal val EmptySize: Long = pack(maxWidth = 0, maxHeight = 0)

@Composable
internal fun TransitEntry.rememberState(): Bounds =
    remember((this == TransitEntry.Unset)) {
        if (this == TransitEntry.Unset) {
            Bounds.Empty
        } else {
            Measurement().apply {
                size = EmptySize
                entries = ArrayList()
            }
        }
    }

internal fun unsupportedType(name: String) {
    throw IllegalArgumentException(
        "Unsupported type: $name. " + "If you wish to display " +
                "this $name, use androidx.compose.foundation.Image."
    )
}

// Rounds both floats packed into the long to ints and packs them the same way.
internal fun roundPacked(packed: Long): Long {
    val status = Float.fromBits((packed shr 32).toInt()).roundToInt()
    val message = Float.fromBits((packed and 0xffff_ffffL).toInt()).roundToInt()
    // Masking stops a negative low int from filling the high half with sign bits. For example,
    // bits of 1.6f and 2.4f give 2 and 2.
    return (message.toLong() and 0xffffffffL) or (status.toLong() shl 32)
}
