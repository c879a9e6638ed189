/** Density's Dp-to-pixel conversion under the name app.ui4.ProgressArcPainter calls (scope.dpToPx(2)); in the caller's package, so it needs no import. */
package app.ui4

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

fun Density.dpToPx(dp: Int): Float = dp.dp.toPx()
