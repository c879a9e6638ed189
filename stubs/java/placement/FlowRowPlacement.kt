/**
 * The placement block of Material3's AlertDialog button row (app.ui4.FlowRowMeasurePolicy), an
 * internal lambda with no public counterpart: each row, held last row first, is placed at its offset
 * from [rowOffsets] (first row first) and arranged to the end of [layoutWidth], the buttons spaced
 * as the policy measured them.
 */
package placement

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import app.ui4.AnimationDefaults

class FlowRowPlacement(
    val rows: List<List<Placeable>>,
    val scope: MeasureScope,
    val layoutWidth: Int,
    val rowOffsets: List<Int>,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(placementScope: Placeable.PlacementScope) = with(placementScope) {
        val spacing = with(scope) { AnimationDefaults.mainAxisSpacing.roundToPx() }
        rows.forEachIndexed { i, row ->
            val sizes = IntArray(row.size) { j -> row[j].width + if (j < row.lastIndex) spacing else 0 }
            val positions = IntArray(row.size)
            with(Arrangement.End) { scope.arrange(layoutWidth, sizes, scope.layoutDirection, positions) }
            row.forEachIndexed { j, placeable -> placeable.place(positions[j], rowOffsets[i]) }
        }
    }
}
