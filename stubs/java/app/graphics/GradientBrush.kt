/**
 * Compose's LinearGradient under the made-up name app.graphics.GradientBrush, built as the decompiled
 * code does: start and end as packed Offsets (x in the high 32 bits, y in the low), then the colors.
 */
package app.graphics

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

fun GradientBrush(start: Long, end: Long, colors: List<Color>): Brush =
    Brush.linearGradient(colors, unpackOffset(start), unpackOffset(end))

private fun unpackOffset(packed: Long) = Offset(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))
