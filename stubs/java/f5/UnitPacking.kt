/**
 * Compose unit's packed-value helpers under the obfuscated names app.util2.Adapter uses: o_2
 * TextUnit, p_2 TextUnitType's equality on packed types, q_2 a Velocity (b and c its x and y, g its
 * text).
 */
package f5

typealias o_2 = androidx.compose.ui.unit.TextUnit

object p_2 {
    @JvmStatic fun a(first: Long, second: Long): Boolean = first == second
}

object q_2 {
    @JvmStatic fun b(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

    @JvmStatic fun c(packed: Long): Float = Float.fromBits(packed.toInt())

    @JvmStatic fun g(packed: Long): String = androidx.compose.ui.unit.Velocity(b(packed), c(packed)).toString()
}
