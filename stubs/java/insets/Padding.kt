/** The insets by which ItemContentRenderer kinds 3 and 4 let a child overhang its layout, library values under the made-up name insets.Padding: plain declarations. */
package insets

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object Padding {
    val horizontalInset: Dp = 8.dp
    val verticalInset: Dp = 8.dp
}
