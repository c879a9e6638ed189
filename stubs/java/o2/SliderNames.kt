@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

/**
 * material3's slider names under the obfuscated ones ScreenContentLambda (the text-size row) calls:
 * ColorScheme (z_2), its composition local (b0_2), SliderDefaults' scheme colours (y2_2, a library
 * internal read through the suppressions above), SliderColors on packed colours (s2_2) and the
 * Slider itself (h3_2.a, through [SliderCall]).
 */
package o2

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

typealias z_2 = ColorScheme

/** LocalColorScheme (MaterialTheme.colorScheme's local). */
object b0_2 {
    @JvmField val a = androidx.compose.material3.LocalColorScheme
}

/** SliderDefaults: [d] is the scheme's default slider colours (what SliderDefaults.colors() starts from). */
object y2_2 {
    @JvmStatic fun d(scheme: z_2): SliderDefaultColors = SliderDefaultColors(with(SliderDefaults) { scheme.defaultSliderColors })
}

/** A SliderColors' ten colours packed, as the decompiled code reads its fields a..j (thumb, active track, active tick, inactive track, inactive tick, then the disabled ones). */
class SliderDefaultColors(colors: SliderColors) {
    val a = colors.thumbColor.packed()
    val b = colors.activeTrackColor.packed()
    val c = colors.activeTickColor.packed()
    val d = colors.inactiveTrackColor.packed()
    val e = colors.inactiveTickColor.packed()
    val f = colors.disabledThumbColor.packed()
    val g = colors.disabledActiveTrackColor.packed()
    val h = colors.disabledActiveTickColor.packed()
    val i = colors.disabledInactiveTrackColor.packed()
    val j = colors.disabledInactiveTickColor.packed()
}

private fun Color.packed(): Long = value.toLong()

/** SliderColors' constructor on packed colours, in its own parameter order. */
fun s2_2(a: Long, b: Long, c: Long, d: Long, e: Long, f: Long, g: Long, h: Long, i: Long, j: Long): SliderColors =
    SliderColors(Color(a.toULong()), Color(b.toULong()), Color(c.toULong()), Color(d.toULong()), Color(e.toULong()),
        Color(f.toULong()), Color(g.toULong()), Color(h.toULong()), Color(i.toULong()), Color(j.toULong()))

@Suppress("UNCHECKED_CAST")
private val sliderCall: @Composable (Float, Any, Modifier, SliderColors, Int, Any?, ClosedFloatingPointRange<Float>) -> Unit =
    { value, onValueChange, modifier, colors, steps, thumb, valueRange ->
        val change = onValueChange as (Float) -> Unit
        if (thumb == null) Slider(value, change, modifier, colors = colors, steps = steps, valueRange = valueRange)
        else Slider(value, change, modifier, colors = colors, steps = steps, valueRange = valueRange,
            thumb = { state: SliderState -> (thumb as ComposableLambda).invoke(state, currentComposer, 0) })
    }

/** The Slider call [h3_2.a] hands on to: a composable lambda invoked with the caller's composer. */
object SliderCall {
    @JvmStatic fun slider(value: Float, onValueChange: Any, modifier: Modifier, colors: SliderColors, steps: Int, thumb: Any?,
        valueRange: ClosedFloatingPointRange<Float>, composer: Composer) {
        (sliderCall as ComposableLambda).invoke(value, onValueChange, modifier, colors, steps, thumb, valueRange, composer, 0)
    }
}
