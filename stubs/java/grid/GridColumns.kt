/** Lazy grid columns under the made-up name grid.GridColumns: as many columns as fit, each at least minSize dp (GridCells.Adaptive). */
package grid

import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.ui.unit.dp

fun GridColumns(minSize: Int): GridCells = GridCells.Adaptive(minSize.dp)
