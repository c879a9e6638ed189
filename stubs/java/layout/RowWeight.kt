/** RowScope.weight(1f) under the made-up name layout.RowWeight: fill is the weight element (u1.b1_2) after modifier. */
package layout

import androidx.compose.ui.Modifier

object RowWeight {
    fun fill(modifier: Modifier): Modifier = modifier.then(u1.b1_2(1f, true))
}
