/**
 * The placement block of ItemContentRenderer kinds 3 and 4 (a layout modifier's internal lambda, no
 * public counterpart): [placeable] is placed [inset] back, to the left for kind 1 and up for kind 0,
 * so it overhangs its layout by the inset on both sides.
 */
package insets

import androidx.compose.ui.layout.Placeable

class RowMeasureLambda(val inset: Int, val kind: Int, val placeable: Placeable) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) = with(scope) {
        if (kind == 1) placeable.place(-inset, 0) else placeable.place(0, -inset)
    }
}
