/**
 * compose-ui-text's saver internals (Savers.kt) under the made-up names app.text.AnnotatedTextSaver
 * uses: the annotated-string types it sorts ranges by, Savers.save and the savers themselves. Where
 * compose 1.9.4 keeps a saver (internal there) the member hands on to it; the savers it no longer
 * has (the value-class and annotation savers) save through AnnotatedTextSaver's own kinds, and their
 * restore, which lives in the library's other merged class, is not reached here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.text

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.style.TextMotion
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.text.PlatformParagraphStyle as ComposePlatformParagraphStyle
import androidx.compose.ui.text.Saver as LibrarySaver
import androidx.compose.ui.text.save as composeSave

typealias ParagraphStyle = androidx.compose.ui.text.ParagraphStyle
typealias SpanStyle = androidx.compose.ui.text.SpanStyle
typealias TextStyle = androidx.compose.ui.text.TextStyle
typealias TextLinkStyles = androidx.compose.ui.text.TextLinkStyles
typealias PlatformParagraphStyle = ComposePlatformParagraphStyle
typealias EmojiSupportMatch = androidx.compose.ui.text.EmojiSupportMatch
typealias VerbatimTtsAnnotation = androidx.compose.ui.text.VerbatimTtsAnnotation
typealias UrlAnnotation = androidx.compose.ui.text.UrlAnnotation
typealias UrlLink = LinkAnnotation.Url
typealias ClickableLink = LinkAnnotation.Clickable
typealias AnnotatedRange<T> = androidx.compose.ui.text.AnnotatedString.Range<T>
internal typealias StringAnnotation = androidx.compose.ui.text.StringAnnotation

/** The kinds an annotated range is saved under (private to the library's Savers.kt): a plain declaration in its order. */
enum class AnnotationType { Paragraph, Span, VerbatimTts, Url, Link, Clickable, String }

/** LineHeightStyle.Alignment as saved: its top ratio. */
val LineHeightStyle.Alignment.value: Float get() = topRatio

/** LineBreak as saved: its packed mask. */
val LineBreak.value: Int get() = mask

/** A saver whose save is AnnotatedTextSaver's kind [case]; its restore is the library's, not reached here. */
private fun <T : Any> caseSaver(case: Int): Saver<T, Any> = Saver(
    save = { value -> AnnotatedTextSaver(case, 0).invoke(this, value) },
    restore = { throw UnsupportedOperationException("compose-ui-text saver internal") },
)

object Savers {
    fun <T : Saver<Original, Saveable>, Original, Saveable> save(value: Original?, saver: T, scope: SaverScope): Any =
        composeSave(value, saver, scope)

    val TextAlignSaver: Saver<androidx.compose.ui.text.style.TextAlign, Any> = caseSaver(0)
    val TextDirectionSaver: Saver<androidx.compose.ui.text.style.TextDirection, Any> = caseSaver(1)
    val HyphensSaver: Saver<androidx.compose.ui.text.style.Hyphens, Any> = caseSaver(2)
    val FontStyleSaver: Saver<androidx.compose.ui.text.font.FontStyle, Any> = caseSaver(3)
    val FontSynthesisSaver: Saver<androidx.compose.ui.text.font.FontSynthesis, Any> = caseSaver(4)
    val ClickableSaver: Saver<ClickableLink, Any> = caseSaver(6)
    val TextUnitTypeSaver: Saver<androidx.compose.ui.unit.TextUnitType, Any> = caseSaver(7)
    val LineHeightAlignmentSaver: Saver<LineHeightStyle.Alignment, Any> = caseSaver(13)
    val LineHeightTrimSaver: Saver<LineHeightStyle.Trim, Any> = caseSaver(14)
    val LineHeightModeSaver: Saver<LineHeightStyle.Mode, Any> = caseSaver(15)
    val VerbatimTtsAnnotationSaver: Saver<VerbatimTtsAnnotation, Any> = caseSaver(16)
    val UrlAnnotationSaver: Saver<UrlAnnotation, Any> = caseSaver(18)
    /** The URL link's saver has no kind in AnnotatedTextSaver: not reached here. */
    val LinkSaver: Saver<UrlLink, Any> = Saver(
        save = { throw UnsupportedOperationException("compose-ui-text saver internal") },
        restore = { throw UnsupportedOperationException("compose-ui-text saver internal") },
    )

    val ParagraphStyleSaver: Saver<ParagraphStyle, Any> = androidx.compose.ui.text.ParagraphStyleSaver
    val SpanStyleSaver: Saver<SpanStyle, Any> = androidx.compose.ui.text.SpanStyleSaver
    val TextLinkStylesSaver: Saver<TextLinkStyles, Any> = androidx.compose.ui.text.TextLinkStylesSaver
    val TextDecorationSaver: Saver<TextDecoration, Any> = TextDecoration.LibrarySaver
    val TextGeometricTransformSaver: Saver<TextGeometricTransform, Any> = TextGeometricTransform.LibrarySaver
    val TextIndentSaver: Saver<TextIndent, Any> = TextIndent.LibrarySaver
    val FontWeightSaver: Saver<FontWeight, Any> = FontWeight.LibrarySaver
    val BaselineShiftSaver: Saver<BaselineShift, Any> = BaselineShift.LibrarySaver
    val ShadowSaver: Saver<Shadow, Any> = Shadow.LibrarySaver
    val ColorSaver: Saver<Color, Any> = Color.LibrarySaver
    val TextUnitSaver: Saver<TextUnit, Any> = TextUnit.LibrarySaver
    val LocaleListSaver: Saver<LocaleList, Any> = LocaleList.LibrarySaver
    val LocaleSaver: Saver<Locale, Any> = Locale.LibrarySaver
    val LineHeightStyleSaver: Saver<LineHeightStyle, Any> = LineHeightStyle.LibrarySaver
}

/** The platform (Android) savers of Savers.android.kt. */
object StyleSavers {
    val PlatformParagraphStyleSaver: Saver<PlatformParagraphStyle, Any> = ComposePlatformParagraphStyle.LibrarySaver
    val LineBreakSaver: Saver<LineBreak, Any> = LineBreak.LibrarySaver
    val TextMotionSaver: Saver<TextMotion, Any> = TextMotion.LibrarySaver
    val EmojiSupportMatchSaver: Saver<EmojiSupportMatch, Any> = caseSaver(22)
    internal val LinearitySaver: Saver<TextMotion.Linearity, Any> = caseSaver(25)
}

/** TextStyle.copy in its compiled shape (mask bits leave arguments out); of the rest, only fontSize (mask bit 1 clear) is handed on here. */
fun androidx.compose.ui.text.TextStyle.Companion.copyWith(
    style: androidx.compose.ui.text.TextStyle, color: Long, fontSize: TextUnit, fontWeight: Any?, fontStyle: Any?, fontSynthesis: Any?,
    letterSpacing: Long, baselineShift: Any?, background: Long, textDecoration: Any?, mask: Int,
): androidx.compose.ui.text.TextStyle = if (mask and 2 != 0) style else style.copy(fontSize = fontSize)
