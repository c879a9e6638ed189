/** Compose's layout scopes under the made-up package PaymentActionLambda kind 10 imports them from: MeasureScope and Placeable handed on, the placement scope wrapping the real one with the static place the body calls. */
package app.ui.layout

import androidx.compose.ui.layout.LayoutCoordinates

typealias Placeable = androidx.compose.ui.layout.Placeable

class PlacementScope(val scope: androidx.compose.ui.layout.Placeable.PlacementScope) {
    val coordinates: LayoutCoordinates?
        get() = scope.coordinates

    companion object {
        fun place(placementScope: PlacementScope, placeable: Placeable, x: Int, y: Int) {
            with(placementScope.scope) { placeable.place(x, y) }
        }
    }
}
