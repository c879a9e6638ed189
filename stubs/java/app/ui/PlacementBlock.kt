/**
 * The placement block of app.ui.SliderMeasurePolicy kind 0 (kind 2 here), which takes the whole space
 * and leaves its children to be placed by the block: a slider internal only that kind reaches, a
 * plain declaration that places nothing.
 */
package app.ui

import androidx.compose.ui.layout.Placeable

@Suppress("UNUSED_PARAMETER")
class PlacementBlock(val kind: Int, measurables: List<*>, policy: Any?) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {}
}
