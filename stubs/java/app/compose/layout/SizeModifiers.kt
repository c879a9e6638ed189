/** SizeKt under the made-up name app.compose.layout.SizeModifiers; sizes in dp. */
package app.compose.layout

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object SizeModifiers {
    fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
    fun fillWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
    fun height(modifier: Modifier, height: Dp): Modifier = modifier.height(height)
}
