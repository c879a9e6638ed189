/** Compose UI's ClipKt under the made-up name draw.Clips: clip is Modifier.clip. */
package draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

object Clips {
    fun clip(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
}
