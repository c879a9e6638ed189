/**
 * TextStyle.copy as the decompiled callers make it (t4.p0_2.a): the style, then color, fontSize,
 * fontWeight, fontStyle, fontFamily, letterSpacing, textAlign, lineHeight and one more argument,
 * then the default mask, a set bit meaning "left out". Only the arguments the callers set are read.
 */
package t4

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

/** A color as a Color or its packed value. */
private fun colorOf(value: Any): Color = value as? Color ?: Color((value as Long).toULong())

/** A text size as a TextUnit or its packed value (type in bits 32..39, the float in the low half). */
private fun textUnitOf(value: Any): TextUnit {
    if (value is TextUnit) return value
    val packed = value as Long
    val amount = Float.fromBits(packed.toInt())
    return when (packed and 0xFF00000000L) {
        0x100000000L -> TextUnit(amount, TextUnitType.Sp)
        0x200000000L -> TextUnit(amount, TextUnitType.Em)
        else -> TextUnit.Unspecified
    }
}

@Suppress("UNUSED_PARAMETER")
fun TextStyle.Companion.a(
    style: TextStyle, color: Any, fontSize: Any, fontWeight: FontWeight?, fontStyle: Any?, fontFamily: FontFamily?,
    letterSpacing: Any, textAlign: Any?, lineHeight: Any, other: Any?, mask: Int,
): TextStyle = style.copy(
    color = if (mask and 1 != 0) style.color else colorOf(color),
    fontSize = if (mask and 2 != 0) style.fontSize else textUnitOf(fontSize),
    fontWeight = if (mask and 4 != 0) style.fontWeight else fontWeight,
    fontFamily = if (mask and 32 != 0) style.fontFamily else fontFamily,
    letterSpacing = if (mask and 128 != 0) style.letterSpacing else textUnitOf(letterSpacing),
    lineHeight = if (mask and 0x20000 != 0) style.lineHeight else textUnitOf(lineHeight),
)
