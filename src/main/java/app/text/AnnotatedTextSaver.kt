/*
 * Converts text-styling values into plain saveable data, and also supplies a few composable and
 * key-producing lambdas, all behind one two-argument function whose branch is chosen by caseIndex.
 * Cases 0 to 25 take a SaverScope and a value. They either return one primitive field or build a
 * positional list, passing each nested value to the matching saver in Savers or StyleSavers
 * through Savers.save. Case 26 and the fallback branch draw UI through a Composer, while cases 27
 * and 28 return item keys. The instance holds only caseIndex, so each call depends on nothing but
 * that index and its two arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.text

import dev.messenger.core.ArticleBlock
import dimens.sp
import draw.clip
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import foundation.background
import androidx.compose.ui.geometry.Offset
import app.ui3.Color
import graphics.RectangleShape
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.intl.LocaleList
import layout.padding
import app.ui4.Text
import modifier.Modifier
import runtime.ChangedFlags
import runtime.Composer
import androidx.compose.runtime.saveable.SaverScope
import shape.roundedCornerShape
import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.text.style.LineBreak
import style.LineHeightAlignment
import style.LineHeightMode
import style.LineHeightStyle
import style.LineHeightTrim
import style.Linearity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextMotion
import theme.AppTextStyles
import ui.Badge
import ui.BadgeTextColor
import ui.KeyedItem
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import runtime.*

class AnnotatedTextSaver(
    val caseIndex: Int,
    marker: Byte
) : (Any?, Any?) -> Any? {

    // The single-argument form always selects case 26, whatever the argument.
    constructor(index: Int) : this(26, 0)

    // Each branch casts p1 and p2 to the types it expects, so an argument of the wrong kind for
    // the chosen case fails with ClassCastException before any value is produced.
    public override operator fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = kotlin.Unit
        // Any caseIndex outside 0 to 28, negative values included, falls through to the else
        // branch that draws the label.
        when (caseIndex) {
            0 -> {
                // In the single-field cases the scope is cast but never used; the cast still
                // rejects a first argument that is not a SaverScope.
                val scope = p1 as SaverScope
                return (p2 as TextAlign).value
            }
            1 -> {
                val scope = p1 as SaverScope
                return (p2 as TextDirection).value
            }
            2 -> {
                val scope = p1 as SaverScope
                return (p2 as Hyphens).value
            }
            3 -> {
                val scope = p1 as SaverScope
                return (p2 as FontStyle).value
            }
            4 -> {
                val scope = p1 as SaverScope
                return (p2 as FontSynthesis).value
            }
            5 -> {
                val scope = p1 as SaverScope
                val textUnit = p2 as TextUnit?
                return if (textUnit == TextUnit.Unspecified) {
                    false
                } else {
                    listOf<Any?>(
                        textUnit!!.value,
                        Savers.save(textUnit.type, Savers.TextUnitTypeSaver, scope)
                    )
                }
            }
            6 -> {
                val scope = p1 as SaverScope
                val link = p2 as ClickableLink
                return listOf<Any?>(
                    link.tag,
                    Savers.save(link.styles, Savers.TextLinkStylesSaver, scope)
                )
            }
            7 -> {
                val scope = p1 as SaverScope
                val type = p2 as TextUnitType
                // Only two fixed unit types get a numeric code, 0 or 1, and any other type is
                // stored as false.
                return if (type == TextUnitType(8589934592L)) 0
                else if (type == TextUnitType(4294967296L)) 1
                else false
            }
            8 -> {
                val scope = p1 as SaverScope
                val offset = p2 as Offset?
                return if (offset == Offset(9205357640488583168L)) {
                    false
                } else {
                    // x and y are stored as float bits in the high and low halves
                    listOf<Any?>(
                        Float.fromBits((offset!!.packedValue shr 32).toInt()),
                        Float.fromBits((offset.packedValue and 0xffffffffL).toInt())
                    )
                }
            }
            9 -> {
                val scope = p1 as SaverScope
                val range = p2 as AnnotatedRange<*>
                val item = range.item
                // The first matching branch wins, so when an item fits more than one of these
                // types, the order of the checks decides its tag; any other item type throws
                // UnsupportedOperationException.
                val type = when (item) {
                    is ParagraphStyle -> AnnotationType.Paragraph
                    is SpanStyle -> AnnotationType.Span
                    is VerbatimTtsAnnotation -> AnnotationType.VerbatimTts
                    is UrlAnnotation -> AnnotationType.Url
                    is UrlLink -> AnnotationType.Link
                    is ClickableLink -> AnnotationType.Clickable
                    is StringAnnotation -> AnnotationType.String
                    else -> throw UnsupportedOperationException()
                }
                // The tag chosen above selects the nested saver, except for string annotations,
                // whose raw value is stored directly without a saver.
                val value = when (type) {
                    AnnotationType.Paragraph ->
                        Savers.save(item as ParagraphStyle, Savers.ParagraphStyleSaver, scope)
                    AnnotationType.Span ->
                        Savers.save(item as SpanStyle, Savers.SpanStyleSaver, scope)
                    AnnotationType.VerbatimTts ->
                        Savers.save(item as VerbatimTtsAnnotation, Savers.VerbatimTtsAnnotationSaver, scope)
                    AnnotationType.Url ->
                        Savers.save(item as UrlAnnotation, Savers.UrlAnnotationSaver, scope)
                    AnnotationType.Link ->
                        Savers.save(item as UrlLink, Savers.LinkSaver, scope)
                    AnnotationType.Clickable ->
                        Savers.save(item as ClickableLink, Savers.ClickableSaver, scope)
                    AnnotationType.String ->
                        (item as StringAnnotation).value
                }
                // The saved form is a five-element list whose positions carry its meaning: tag,
                // saved item, start, end and annotation tag, so reordering them changes the stored
                // layout.
                return listOf<Any?>(type, value, range.start, range.end, range.tag)
            }
            10 -> {
                val scope = p1 as SaverScope
                val locales = (p2 as LocaleList).localeList
                // The list is sized up front to the number of locales and filled in their original
                // order; an empty locale list yields an empty ArrayList.
                val result = ArrayList<Any?>(locales.size)
                var index = 0
                while (index < locales.size) {
                    result.add(Savers.save(locales[index], Savers.LocaleSaver, scope))
                    ++index
                }
                return result
            }
            11 -> {
                val scope = p1 as SaverScope
                // A locale is stored as its language tag string, not as a nested list.
                return (p2 as Locale).platformLocale.toLanguageTag()
            }
            12 -> {
                val scope = p1 as SaverScope
                val lineHeightStyle = p2 as LineHeightStyle
                return listOf<Any?>(
                    Savers.save(lineHeightStyle.alignment, Savers.LineHeightAlignmentSaver, scope),
                    Savers.save(lineHeightStyle.trim, Savers.LineHeightTrimSaver, scope),
                    Savers.save(lineHeightStyle.mode, Savers.LineHeightModeSaver, scope)
                )
            }
            13 -> {
                val scope = p1 as SaverScope
                return (p2 as LineHeightAlignment).value
            }
            14 -> {
                val scope = p1 as SaverScope
                return (p2 as LineHeightTrim).value
            }
            15 -> {
                val scope = p1 as SaverScope
                return (p2 as LineHeightMode).value
            }
            16 -> {
                val scope = p1 as SaverScope
                return (p2 as VerbatimTtsAnnotation).verbatim
            }
            17 -> {
                val scope = p1 as SaverScope
                val paragraphStyle = p2 as ParagraphStyle
                // Nine entries in fixed order; each nullable or unspecified field is left to its
                // own saver to encode.
                return listOf<Any?>(
                    Savers.save(paragraphStyle.textAlign, Savers.TextAlignSaver, scope),
                    Savers.save(paragraphStyle.textDirection, Savers.TextDirectionSaver, scope),
                    Savers.save(paragraphStyle.lineHeight, Savers.TextUnitSaver, scope),
                    Savers.save(paragraphStyle.textIndent, Savers.TextIndentSaver, scope),
                    Savers.save(paragraphStyle.platformStyle, StyleSavers.PlatformParagraphStyleSaver, scope),
                    Savers.save(paragraphStyle.lineHeightStyle, Savers.LineHeightStyleSaver, scope),
                    Savers.save(paragraphStyle.lineBreak, StyleSavers.LineBreakSaver, scope),
                    Savers.save(paragraphStyle.hyphens, Savers.HyphensSaver, scope),
                    Savers.save(paragraphStyle.textMotion, StyleSavers.TextMotionSaver, scope)
                )
            }
            18 -> {
                val scope = p1 as SaverScope
                return (p2 as UrlAnnotation).url
            }
            19 -> {
                val scope = p1 as SaverScope
                val spanStyle = p2 as SpanStyle
                val colorSaver = Savers.ColorSaver
                val textUnitSaver = Savers.TextUnitSaver
                // Fourteen entries in fixed order; the constant at position 5 keeps every later
                // field at a stable index, and font feature settings are stored as they are,
                // without a saver.
                return listOf<Any?>(
                    Savers.save(spanStyle.textForegroundStyle.color, colorSaver, scope),
                    Savers.save(spanStyle.fontSize, textUnitSaver, scope),
                    Savers.save(spanStyle.fontWeight, Savers.FontWeightSaver, scope),
                    Savers.save(spanStyle.fontStyle, Savers.FontStyleSaver, scope),
                    Savers.save(spanStyle.fontSynthesis, Savers.FontSynthesisSaver, scope),
                    // the font family is not saved
                    -1,
                    spanStyle.fontFeatureSettings,
                    Savers.save(spanStyle.letterSpacing, textUnitSaver, scope),
                    Savers.save(spanStyle.baselineShift, Savers.BaselineShiftSaver, scope),
                    Savers.save(spanStyle.textGeometricTransform, Savers.TextGeometricTransformSaver, scope),
                    Savers.save(spanStyle.localeList, Savers.LocaleListSaver, scope),
                    Savers.save(spanStyle.background, colorSaver, scope),
                    Savers.save(spanStyle.textDecoration, Savers.TextDecorationSaver, scope),
                    Savers.save(spanStyle.shadow, Savers.ShadowSaver, scope)
                )
            }
            20 -> {
                val scope = p1 as SaverScope
                val linkStyles = p2 as TextLinkStyles
                val spanStyleSaver = Savers.SpanStyleSaver
                // The same span-style saver is applied to all four interaction states, giving a
                // four-element list in the order normal, focused, hovered, pressed.
                return listOf<Any?>(
                    Savers.save(linkStyles.style, spanStyleSaver, scope),
                    Savers.save(linkStyles.focusedStyle, spanStyleSaver, scope),
                    Savers.save(linkStyles.hoveredStyle, spanStyleSaver, scope),
                    Savers.save(linkStyles.pressedStyle, spanStyleSaver, scope)
                )
            }
            21 -> {
                val scope = p1 as SaverScope
                val platformStyle = p2 as PlatformParagraphStyle
                // The font-padding flag is stored as a raw boolean next to the saved emoji match
                // setting.
                return listOf<Any?>(
                    platformStyle.includeFontPadding,
                    Savers.save(platformStyle.emojiSupportMatch, StyleSavers.EmojiSupportMatchSaver, scope)
                )
            }
            22 -> {
                val scope = p1 as SaverScope
                return (p2 as EmojiSupportMatch).value
            }
            23 -> {
                val scope = p1 as SaverScope
                return (p2 as LineBreak).value
            }
            24 -> {
                val scope = p1 as SaverScope
                val textMotion = p2 as TextMotion
                // Linearity goes through its own saver, while subpixel positioning is stored as a
                // raw boolean.
                return listOf<Any?>(
                    Savers.save(textMotion.linearity, StyleSavers.LinearitySaver, scope),
                    textMotion.subpixelTextPositioning
                )
            }
            25 -> {
                val scope = p1 as SaverScope
                return (p2 as Linearity).value
            }
            26 -> {
                val composer = p1 as Composer
                p2 as Int
                // The Int argument is cast but its value is ignored; Badge receives a fixed
                // changed value from ChangedFlags.update(1) instead.
                Badge(ChangedFlags.update(1), composer)
                return unit
            }
            27 -> {
                p1 as Int
                val item = p2 as KeyedItem
                // The Int argument only passes a type check; the key comes entirely from the item.
                return item.key
            }
            28 -> {
                val index = p1 as Int
                p2 as ArticleBlock
                // The key is built only from the position, so index 3 gives "b3" whatever the
                // block holds.
                return "b" + index
            }
            else -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // The two flags are read from the low bits of changed; for example, changed = 2
                // gives (2 and 1) = 0 and (2 and 3) == 2, so the second argument is false, while
                // changed = 3 makes both flags set.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The label style is copied from AppTextStyles.label with its size replaced by
                    // 15.sp; the other arguments are passed through as given.
                    val style = TextStyle.copyWith(
                        AppTextStyles.label, 0L, 15.sp, null, null, null, 0L, null, 0L, null, 16777213
                    )
                    val color = BadgeTextColor
                    val shape = roundedCornerShape(8)
                    // The modifier chain clips to an 8-unit rounded shape before painting the
                    // background, so the background follows the rounded corners, then adds 6 by 1
                    // padding around the text.
                    Text(
                        "VK",
                        Modifier.clip(shape).background(Color.Default, RectangleShape).padding(6, 1),
                        color, 0L, 0L, null, 0L, 0, false, 0, 0, style, composer, 390, 0, 131064
                    )
                } else {
                    // When execution is not required, the composer skips the rest of this group,
                    // and no Text call is made.
                    composer.skipToGroupEnd()
                }
                return unit
            }
        }
    }
}
