/**
 * A placement block of Compose's layout internals under the made-up name app.ui.MeasurePolicies
 * builds: kind 27, the only one built, is the empty policy's block, which places nothing.
 */
package placement

import androidx.compose.ui.layout.Placeable

@Suppress("UNUSED_PARAMETER")
class PlacementBlock(kind: Int) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {}
}
