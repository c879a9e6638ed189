/** Compose graphics' RadialGradient, SweepGradient and Path() under the obfuscated names p3.j0_2, p3.r0_2 and p3.l_2 (centres as packed Offsets); Path's moveTo, lineTo and close as g, f and c. */
package p3

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path

private fun offsetOf(packed: Long) = Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))

@Suppress("UNCHECKED_CAST")
fun j0_2(colors: List<*>, center: Long, radius: Float): Brush = Brush.radialGradient(colors as List<Color>, offsetOf(center), radius)

@Suppress("UNCHECKED_CAST")
fun r0_2(center: Long, colors: List<*>): Brush = Brush.sweepGradient(colors as List<Color>, offsetOf(center))

/** LinearGradient over the boxed Colors a list of og.a_2.y holds. */
@JvmName("e0_2Boxed")
@Suppress("UNCHECKED_CAST")
fun e0_2(start: Long, end: Long, colors: List<Any?>): Brush = e0_2(start, end, colors as List<Color>)

object l_2 {
    fun a(): Path = Path()
}

fun Path.g(x: Float, y: Float) = moveTo(x, y)
fun Path.f(x: Float, y: Float) = lineTo(x, y)
fun Path.c() = close()
