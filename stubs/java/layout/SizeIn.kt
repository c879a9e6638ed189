/** Modifier.sizeIn under the made-up name layout.sizeIn, as Material3's dialog box (app.ui4.ContentSwitchLambda kind 0) calls it. */
package layout

import androidx.compose.foundation.layout.sizeIn as composeSizeIn
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Modifier.sizeIn(minWidth, minHeight, maxWidth); mask bit 1 leaves out minHeight. The call passes no maxHeight, so it stays unbounded. */
fun sizeIn(modifier: Modifier, minWidth: Dp, minHeight: Float, maxWidth: Dp, mask: Int): Modifier =
    modifier.composeSizeIn(minWidth, if (mask and 2 != 0) Dp.Unspecified else minHeight.dp, maxWidth, Dp.Unspecified)
