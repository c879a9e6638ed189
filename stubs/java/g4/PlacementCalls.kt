/**
 * Placeable.PlacementScope's static default-argument helpers under their obfuscated names: m
 * placeRelative, j place, p placeRelativeWithLayer, q placeWithLayer (mask bit 3: no layer block).
 * PlacementScope has no companion, so these stand at the top of package g4 (called as g4.m(...)).
 */
package g4

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.Placeable

fun m(scope: Placeable.PlacementScope, placeable: Placeable, x: Int, y: Int) = with(scope) { placeable.placeRelative(x, y) }

fun j(scope: Placeable.PlacementScope, placeable: Placeable, x: Int, y: Int) = with(scope) { placeable.place(x, y) }

fun p(scope: Placeable.PlacementScope, placeable: Placeable, x: Int, y: Int) = with(scope) { placeable.placeRelativeWithLayer(x, y) }

fun q(scope: Placeable.PlacementScope, placeable: Placeable, x: Int, y: Int, layerBlock: (GraphicsLayerScope.() -> Unit)?, mask: Int) =
    with(scope) { placeable.placeWithLayer(x, y, layerBlock = if (mask and 8 != 0 || layerBlock == null) ({}) else layerBlock) }

/** place at a packed IntOffset (x high, y low): app.ui.DispatchFunction2 kinds 2 and 5. */
fun k(scope: Placeable.PlacementScope, placeable: Placeable, position: Long) =
    with(scope) { placeable.place((position shr 32).toInt(), position.toInt()) }
