/** LazyGrid's horizontal arrangement as kind 23 of ComposeLambda calls it (spacing in dp, arrange with the density passed in): a plain declaration, as GridCellSize. */
package layout

import unit.Density
import androidx.compose.ui.unit.LayoutDirection
interface HorizontalArrangement {
    fun spacing(): Float
    fun arrange(density: Density, totalSize: Int, sizes: IntArray, layoutDirection: LayoutDirection, outPositions: IntArray)
}
