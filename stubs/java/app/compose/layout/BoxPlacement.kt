/**
 * Foundation's Box internals under the made-up names BoxMeasurePolicy and
 * app.compose.layout.LambdaDispatcher kind 0 use (BoxKt.placeInBox and the single child's
 * placement block are internal to foundation), and the real Compose calls in the compiled shapes
 * they are made in: constraints as their packed Long, a placement block as a one-argument lambda,
 * a lazy item's content as a ComposableLambda.
 */
package app.compose.layout

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

/** A Box child's parent data (foundation's BoxChildDataNode): the tree's [BoxNode]. */
typealias BoxChildData = BoxNode

/**
 * Places [placeable] in a box of [boxWidth] x [boxHeight]: at its own alignment where its
 * modifier gave one (BoxScope.align), else at the box's [alignment].
 */
fun placeInBox(
    scope: Placeable.PlacementScope,
    placeable: Placeable,
    measurable: Measurable,
    layoutDirection: LayoutDirection,
    boxWidth: Int,
    boxHeight: Int,
    alignment: Alignment,
) {
    val childAlignment = (measurable.parentData as? BoxChildData)?.alignment ?: alignment
    val position = childAlignment.align(IntSize(placeable.width, placeable.height), IntSize(boxWidth, boxHeight), layoutDirection)
    with(scope) { placeable.place(position) }
}

/** The placement block of a box with one child (kind 0): [placeable] placed by [placeInBox]. */
class BoxChildPlacement(
    val placeable: Placeable,
    val measurable: Measurable,
    val scope: MeasureScope,
    val boxWidth: Int,
    val boxHeight: Int,
    val policy: BoxMeasurePolicy,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(placementScope: Any?): Any? {
        placeInBox(placementScope as Placeable.PlacementScope, placeable, measurable, scope.layoutDirection, boxWidth, boxHeight, policy.alignment)
        return Unit
    }
}

/** MeasureScope.layout with the placement block as the compiled lambda it is. */
fun MeasureScope.layout(width: Int, height: Int, alignmentLines: Map<AlignmentLine, Int>, placementBlock: (Any?) -> Any?): MeasureResult =
    layout(width, height, alignmentLines) { placementBlock(this) }

/** Measurable.measure with packed constraints. */
fun Measurable.measure(constraints: Long): Placeable = measure(androidx.compose.ui.unit.Constraints(constraints))

/** LazyListScope.item with the content as the compiled composable lambda (LazyItemScope). */
fun LazyListScope.item(key: Any? = null, content: ComposableLambda) = item(key) { content.invoke(this, currentComposer, 0) }

/** LazyListScope.items with the key, the content type and the content as compiled lambdas (LazyItemScope, index). */
fun LazyListScope.items(count: Int, key: (Int) -> Any, contentType: (Any?) -> Any?, content: ComposableLambda) =
    items(count, key, { contentType(it) }) { index -> content.invoke(this, index, currentComposer, 0) }
