/** SizeKt under the made-up name app.compose.layout.SizeModifiers; sizes in dp. */
package app.compose.layout

import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object SizeModifiers {
    fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
}
