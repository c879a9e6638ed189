/**
 * The node app.ui.ShapeElement creates and updates (Compose foundation's internal height-in-lines
 * node, no public counterpart): it keeps the style, the line bounds and their cached values the
 * element sets. Only that element builds it and no screen of the app reaches it, so it measures
 * its child as given.
 */
package app.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Constraints

class LinesNode : Modifier.Node(), LayoutModifierNode {
    var style: TextStyle = TextStyle.Default
    var lowerBound: Int = 1
    var upperBound: Int = Int.MAX_VALUE
    var cachedLower: Int = -1
    var cachedUpper: Int = -1
    var resolvedStyle: TextStyle? = null
    var stale: Boolean = true

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        val placeable = measurable.measure(constraints)
        return layout(placeable.width, placeable.height) { placeable.placeRelative(0, 0) }
    }
}
