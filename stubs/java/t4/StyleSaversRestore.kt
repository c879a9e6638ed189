/**
 * compose-ui-text's savers as app.text.ObjectFactory's restore kinds read them (t4.f0 holds the
 * common ones, t4.g0_2 the Android ones; e, or d, is the restore), handed on to the real savers'
 * restore; t4.j_2 holds a restored EmojiSupportMatch value, x_2 builds a PlatformParagraphStyle (its constructor is
 * not public) and h0_2 a SpanStyle from packed values in its compiled default-argument shape.
 */
@file:Suppress("UNCHECKED_CAST")

package t4

import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.PlatformParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

/** An EmojiSupportMatch value as restored: a holds it. */
class j_2(@JvmField val a: Int)

internal fun restorer(saver: Saver<*, *>): f0.Restorer = f0.Restorer { (saver as Saver<Any, Any>).restore(it) }

/** PlatformParagraphStyle(emojiSupportMatch, includeFontPadding); that constructor is not public there: not reached here. */
fun x_2(emojiSupportMatch: Int, includeFontPadding: Boolean): PlatformParagraphStyle =
    throw UnsupportedOperationException("compose-ui-text internal")

/** SpanStyle(color, fontSize, ..., shadow); the mask's defaulted arguments are already their defaults here. */
@Suppress("UNUSED_PARAMETER")
fun h0_2(
    color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: FontStyle?, fontSynthesis: FontSynthesis?,
    fontFamily: FontFamily?, fontFeatureSettings: String?, letterSpacing: Long, baselineShift: BaselineShift?,
    textGeometricTransform: TextGeometricTransform?, localeList: LocaleList?, background: Long,
    textDecoration: TextDecoration?, shadow: Shadow?, mask: Int,
): SpanStyle = SpanStyle(
    Color(color.toULong()), unpackTextUnit(fontSize), fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings,
    unpackTextUnit(letterSpacing), baselineShift, textGeometricTransform, localeList, Color(background.toULong()), textDecoration, shadow,
)

/** A TextUnit from its packed Long (type bits 32 and up: 1 sp, 2 em; value bits below), through the public factory. */
private fun unpackTextUnit(packed: Long): TextUnit = when (packed and 0xFF00000000L) {
    0x100000000L -> TextUnit(Float.fromBits(packed.toInt()), TextUnitType.Sp)
    0x200000000L -> TextUnit(Float.fromBits(packed.toInt()), TextUnitType.Em)
    else -> TextUnit.Unspecified
}
