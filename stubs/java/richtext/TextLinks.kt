/**
 * Compose text's link annotations and their styles under the made-up names app.ui.LambdaAdapter
 * kind 19 uses; AnnotatedRange is an annotated string's range with its decompiled copy (Range's
 * copy with only the item given), a plain holder since Range has no companion to call it on.
 */
package richtext

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.TextLinkStyles

typealias TextAnnotation = AnnotatedString.Annotation
typealias UrlLink = LinkAnnotation.Url
typealias ClickableLink = LinkAnnotation.Clickable
typealias LinkStyles = TextLinkStyles

class AnnotatedRange(@JvmField val item: Any?, @JvmField val start: Int, @JvmField val end: Int, @JvmField val tag: String) {
    companion object {
        /** The range with its item replaced (Range.copy's defaults: mask bit 1 keeps the start; end and tag are always the range's). */
        @JvmStatic fun copyWithItem(range: AnnotatedRange, item: Any?, start: Int, mask: Int): AnnotatedRange =
            AnnotatedRange(item, if (mask and 2 != 0) range.start else start, range.end, range.tag)
    }
}
