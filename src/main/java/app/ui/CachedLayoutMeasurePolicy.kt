/*
 * Measures a text layout, reusing the cached TextLayoutResult from layoutState while every layout
 * input and the relevant constraints still match, and otherwise building a new MultiParagraph from
 * the delegate's paragraph intrinsics. A new result is written back to layoutState, passed to
 * onLayout and announced through ChatRecord.notifyLayoutChanged. The single-line minimum height is
 * refreshed on every pass, and the first and last baselines are exposed as alignment lines.
 */
package app.ui

import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.TextLayoutInput
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.constrain
import app.core.FontResolver
import app.core.RequestParams
import app.core.ResultLambda

// Lays out the text, reusing the previous layout while its inputs still match,
// and reports the first and last baselines.
class CachedLayoutMeasurePolicy(
    val layoutState: ScreenState2,
    val onLayout: (TextLayoutResult) -> Unit,
    val textStyle: RequestParams,
    val fontResolver: FontResolver,
    val density: Density,
    val maxLines: Int,
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // The read is made without snapshot observation, so this measure pass is not registered as
        // depending on the cached result that it may overwrite below.
        val proxy = Snapshot.withoutReadObservation { layoutState.layoutResult() }
        val cached = proxy?.textLayout
        val layout = layoutState.textDelegate
        val direction = layoutDirection
        val overflow = layout.overflow
        val softWrap = layout.softWrap
        val lineLimit = layout.maxLines
        var reused: TextLayoutResult? = null
        if (cached != null) {
            val multiParagraph = cached.multiParagraph
            val input = cached.layoutInput
            // A layout whose resolved fonts have gone stale is never reused, even when all other
            // inputs match.
            if (!multiParagraph.intrinsics.hasStaleResolvedFonts) {
                val previous = input.constraints
                // The max constraints matter only when text can wrap or ellipsize. With softWrap
                // off and no ellipsis, a change in maxWidth or maxHeight alone still allows reuse,
                // while minWidth must always match.
                if (input.text == layout.text && input.style.hasSameLayoutAffectingAttributes(layout.style) &&
                    input.placeholders == layout.placeholders && input.maxLines == lineLimit &&
                    input.softWrap == softWrap && input.overflow == overflow && input.density == layout.density &&
                    input.layoutDirection == direction && input.fontFamilyResolver == layout.fontFamilyResolver &&
                    constraints.minWidth == previous.minWidth &&
                    (!softWrap && overflow != TextOverflow.Ellipsis ||
                        constraints.maxWidth == previous.maxWidth && constraints.maxHeight == previous.maxHeight)
                ) {
                    // Only the layout-affecting style attributes were compared, so the new style
                    // and the new constraints are recorded while the paragraph itself is kept.
                    val layoutInput = TextLayoutInput(
                        input.text, layout.style, input.placeholders, input.maxLines, input.softWrap,
                        input.overflow, input.density, input.layoutDirection, input.fontFamilyResolver, constraints,
                    )
                    val width = ChatRecord.ceilToInt(multiParagraph.width)
                    val size = constraints.constrain(IntSize(width, ChatRecord.ceilToInt(multiParagraph.height)))
                    reused = TextLayoutResult(layoutInput, multiParagraph, size)
                }
            }
        }
        // layoutIntrinsics must run before paragraphIntrinsics is read, and both lookups below
        // throw if it is still null.
        val result = reused ?: run {
            layout.layoutIntrinsics(direction)
            val minWidth = constraints.minWidth
            // Width is unbounded when lines cannot wrap and no ellipsis is needed, or when the
            // constraints have no width bound.
            var maxWidth = if (!softWrap && overflow != TextOverflow.Ellipsis || !constraints.hasBoundedWidth) Int.MAX_VALUE else constraints.maxWidth
            // Unwrapped text with ellipsis is cut to one line.
            val finalMaxLines = if (!softWrap && overflow == TextOverflow.Ellipsis) 1 else lineLimit
            if (minWidth != maxWidth) {
                val intrinsics = layout.paragraphIntrinsics ?: throw IllegalStateException("layoutIntrinsics must be called first")
                // Narrows the width to the text's max intrinsic width within the constraints. With
                // minWidth 0 and maxWidth 300, an intrinsic width of 120 lays out at 120, while
                // 500 is held to 300.
                maxWidth = ChatRecord.ceilToInt(intrinsics.maxIntrinsicWidth).coerceIn(minWidth, maxWidth)
            }
            val intrinsics = layout.paragraphIntrinsics ?: throw IllegalStateException("layoutIntrinsics must be called first")
            val multiParagraph = MultiParagraph(intrinsics, Constraints(maxWidth = maxWidth, maxHeight = constraints.maxHeight), finalMaxLines, layout.overflow)
            val size = constraints.constrain(IntSize(ChatRecord.ceilToInt(multiParagraph.width), ChatRecord.ceilToInt(multiParagraph.height)))
            // Records layout.maxLines rather than finalMaxLines, which matches what the reuse
            // check compares against.
            val layoutInput = TextLayoutInput(
                layout.text, layout.style, layout.placeholders, layout.maxLines, layout.softWrap,
                layout.overflow, layout.density, direction, layout.fontFamilyResolver, constraints,
            )
            TextLayoutResult(layoutInput, multiParagraph, size)
        }
        val itemWidth = result.size.width
        val itemHeight = result.size.height
        // Only a result that differs from the cached one is published. It keeps the previous
        // coordinates and clears isStale, and it reaches onLayout before
        // ChatRecord.notifyLayoutChanged.
        if (cached != result) {
            val coordinates = proxy?.coordinates
            layoutState.layoutResultState.value = ProductUiModel(result, coordinates)
            layoutState.isStale = false
            onLayout.invoke(result)
            ChatRecord.notifyLayoutChanged(layoutState, textStyle, fontResolver)
        }
        // When this policy's maxLines is 1, the first line's bottom becomes the minimum
        // single-line height in Dp; otherwise that height is set to 0.
        val lineOffset = if (maxLines == 1) ChatRecord.ceilToInt(result.multiParagraph.getLineBottom(0)) else 0
        layoutState.minHeightForSingleLine.value = with(density) { lineOffset.toDp() }
        return layout(itemWidth, itemHeight, mapOf(
            (FirstBaseline to Math.round(result.firstBaseline)), (LastBaseline to Math.round(result.lastBaseline))
        ), ResultLambda(27))
    }

    /**
     * Ignores height: computes intrinsics for the current layout direction and reports the max
     * intrinsic width as an int.
     */
    override fun IntrinsicMeasureScope.maxIntrinsicWidth(measurables: List<IntrinsicMeasurable>, height: Int): Int {
        val layout = layoutState.textDelegate
        layout.layoutIntrinsics(layoutDirection)
        val intrinsics = layoutState.textDelegate.paragraphIntrinsics ?: throw IllegalStateException("layoutIntrinsics must be called first")
        return ChatRecord.ceilToInt(intrinsics.maxIntrinsicWidth)
    }
}
