/** The size of the full-width divider strip ItemContentRenderer kind 2 draws, library values under the made-up name styles.ChipState: plain declarations (vertical padding in dp, as a Float). */
package styles

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object ChipState {
    val itemHeight: Dp = 1.dp
    val verticalPadding: Float = 8f
}
