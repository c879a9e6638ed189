/** Compose text internals of MultiParagraphIntrinsics (merged into app.api.ApiClient) with no public counterpart. */
package t4

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle

/** ParagraphIntrinsics as the merged body implements it: b hasStaleResolvedFonts, c minIntrinsicWidth, f maxIntrinsicWidth. */
interface t_2 {
    fun b(): Boolean
    fun c(): Float
    fun f(): Float
}

/** One paragraph's intrinsics and its range in the whole text. */
class s(@JvmField val a: b5.d_2, @JvmField val b: Int, @JvmField val c: Int)

/** The lazy min (kind 0) and max (kind 1) intrinsic width of the paragraphs. */
class q_2(private val owner: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = throw UnsupportedOperationException("Compose text internal")
}

/** Orders style ranges by start. */
class f_2(private val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int =
        (a as AnnotatedString.Range<*>).start.compareTo((b as AnnotatedString.Range<*>).start)
}

object h_2 {
    /** The span styles of [text] that lie in start..end and pass [filter], with offsets made local. */
    fun a(text: AnnotatedString, start: Int, end: Int, filter: (Any?) -> Boolean): List<AnnotatedString.Range<SpanStyle>>? =
        text.spanStyles.filter { filter(it.item) && b(start, end, it.start, it.end) }
            .map { AnnotatedString.Range(it.item, maxOf(it.start, start) - start, minOf(it.end, end) - start) }
            .ifEmpty { null }

    /** Whether two ranges intersect. */
    fun b(start: Int, end: Int, otherStart: Int, otherEnd: Int): Boolean =
        maxOf(start, otherStart) < minOf(end, otherEnd) || (start == end && start == otherStart)
}
