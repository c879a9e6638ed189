/**
 * The placement block of Compose foundation's internal vertical text-field scroll
 * (app.ui.VerticalScrollLayoutModifier): places the measured child shifted up by offset inside the
 * clipped height. No public counterpart; only that modifier builds it.
 */
package app.ui

import androidx.compose.ui.layout.Placeable

class VerticalScrollPlacement(
    private val modifier: VerticalScrollLayoutModifier,
    private val placeable: Placeable,
    private val height: Int,
    private val offset: Int
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) { placeable.placeRelative(0, -offset) }
    }
}
