/** TextStyle.copy in its compiled shape (mask bits leave arguments out) under the made-up name text.TextStyling, and the span/weight reads of a style. */
package text

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

object TextStyling {
    /** TextStyle.copy(color, fontSize, fontWeight, ...); of the rest, only fontWeight (mask bit 2 clear) is handed on here. */
    fun copyWith(
        style: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: Any?, fontSynthesis: Any?,
        letterSpacing: Long, baselineShift: Any?, background: Long, textDecoration: Any?, mask: Int,
    ): TextStyle = if (mask and 4 != 0) style else style.copy(fontWeight = fontWeight)
}

val TextStyle.span: SpanStyle get() = toSpanStyle()

val SpanStyle.weight: FontWeight? get() = fontWeight
