/**
 * Compose API under names Java source can call: value-class boxes, constructors and functions whose
 * JVM names are mangled or synthetic. Each hands on to the real one; the decompiled Java theme files use them.
 */
@file:JvmName("ComposeJvm")

package composejvm

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.DeviceFontFamilyName
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/** Color.box-impl: the packed value as a Color object (for lists and pairs of colors). */
fun color(packed: Long): Color? = Color(packed.toULong())

/** Color.equals-impl0. */
fun colorEquals(a: Long, b: Long): Boolean = Color(a.toULong()) == Color(b.toULong())

/** Color.toString-impl. */
fun colorString(packed: Long): String = Color(packed.toULong()).toString()

/** Color.White, packed. */
@JvmField val white: Long = Color.White.value.toLong()

/** Brush.verticalGradient over the whole height. */
fun verticalGradient(colors: List<Color>): Brush = Brush.verticalGradient(colors)

/** A TextUnit from its packed value (TextUnitKt.getSp / pack give packed values to Java). */
private fun unit(packed: Long): TextUnit = when (packed and 0xFF_0000_0000L) {
    0x1_0000_0000L -> Float.fromBits(packed.toInt()).sp
    0x2_0000_0000L -> Float.fromBits(packed.toInt()).em
    else -> TextUnit.Unspecified
}

/** TextStyle(fontSize, fontWeight, fontFamily, letterSpacing, lineHeight); sizes are packed TextUnits. */
fun textStyle(fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long, lineHeight: Long): TextStyle =
    TextStyle(fontSize = unit(fontSize), fontWeight = fontWeight, fontFamily = fontFamily, letterSpacing = unit(letterSpacing), lineHeight = unit(lineHeight))

/** TextStyle.copy(fontWeight = ...). */
fun withWeight(style: TextStyle, fontWeight: FontWeight): TextStyle = style.copy(fontWeight = fontWeight)

/** Font(DeviceFontFamilyName, weight, FontStyle.Normal, variationSettings): the device's sans-serif at one wght. */
fun deviceFont(weight: FontWeight, settings: FontVariation.Settings): Font =
    Font(DeviceFontFamilyName("sans-serif"), weight, FontStyle.Normal, settings)

/** TextFieldValue(text) (the constructor with its defaults is synthetic): the text, the cursor at 0. */
fun textFieldValue(text: String): TextFieldValue = TextFieldValue(text)
