/** Compose text classes under the obfuscated names (package t4) and the members the merged MultiParagraphIntrinsics body of app.api.ApiClient reads. */
package t4

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.PlatformParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.style.TextMotion
import androidx.compose.ui.unit.TextUnit

typealias g_2 = AnnotatedString
typealias p0_2 = TextStyle
typealias u_2 = ParagraphStyle
typealias e_2 = AnnotatedString.Range<Any?>

val AnnotatedString.d: String get() = text
val AnnotatedString.f: List<AnnotatedString.Range<ParagraphStyle>> get() = paragraphStyles
val AnnotatedString.c: List<AnnotatedString.Range<SpanStyle>> get() = spanStyles

val TextStyle.a: SpanStyle get() = toSpanStyle()
val TextStyle.b: ParagraphStyle get() = toParagraphStyle()
val SpanStyle.c: androidx.compose.ui.text.font.FontWeight? get() = fontWeight

/** merge. */
fun ParagraphStyle.a(other: ParagraphStyle?): ParagraphStyle = merge(other)
val ParagraphStyle.a: TextAlign get() = textAlign
val ParagraphStyle.b: TextDirection get() = textDirection
val ParagraphStyle.c: TextUnit get() = lineHeight
val ParagraphStyle.d: TextIndent? get() = textIndent
val ParagraphStyle.e: PlatformParagraphStyle? get() = platformStyle
val ParagraphStyle.f: LineHeightStyle? get() = lineHeightStyle
val ParagraphStyle.g: LineBreak get() = lineBreak
val ParagraphStyle.h: Hyphens get() = hyphens
val ParagraphStyle.i: TextMotion? get() = textMotion

val <T> AnnotatedString.Range<T>.a: T get() = item
val <T> AnnotatedString.Range<T>.b: Int get() = start
val <T> AnnotatedString.Range<T>.c: Int get() = end
