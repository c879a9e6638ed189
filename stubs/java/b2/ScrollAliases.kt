/**
 * Compose foundation's text-field scroll internals under the obfuscated names
 * app.ui.HorizontalScrollModifier uses: v2_2 is the scroller position (app.ui.ScrollerPosition,
 * the one VerticalScrollLayoutModifier holds), h1_2 its placement block, which places the measured
 * child shifted left by offset. No public counterpart.
 */
package b2

import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable

typealias v2_2 = app.ui.ScrollerPosition

class h1_2(
    private val modifier: Any,
    private val scope: MeasureScope,
    private val placeable: Placeable,
    private val width: Int,
    private val offset: Int,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        with(placementScope) { placeable.placeRelative(-offset, 0) }
    }
}
