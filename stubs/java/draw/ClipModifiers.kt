/** Modifier.clip under the made-up name draw.ClipModifiers (draw.Clip). */
package draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

object ClipModifiers {
    fun clip(modifier: Modifier, shape: Shape): Modifier = Clip.clip(modifier, shape)
}
