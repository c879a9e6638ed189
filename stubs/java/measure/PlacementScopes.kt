/**
 * Compose's Placeable.PlacementScope under the made-up name measure.BoxLayoutScope, and
 * MeasureScope.layout with the placement block as the compiled lambda it is (app.ui.ViewTask kind 1
 * places app.ui4.FlowRowMeasurePolicy's rows).
 */
package measure

import androidx.compose.ui.layout.AlignmentLine

typealias BoxLayoutScope = androidx.compose.ui.layout.Placeable.PlacementScope

fun MeasureScope.layout(width: Int, height: Int, alignmentLines: Map<AlignmentLine, Int>, placementBlock: (Any?) -> Any?): MeasureResult =
    layout(width, height, alignmentLines) { placementBlock(this) }
