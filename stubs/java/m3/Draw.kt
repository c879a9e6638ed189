/** Compose ui.draw top-level functions (ClipKt) merged under the obfuscated name m3.g_2. */
package m3

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Shape

object g_2 {
    /** Modifier.clip(shape). */
    @JvmStatic fun a(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
    /** Modifier.clipToBounds(). */
    @JvmStatic fun b(modifier: Modifier): Modifier = modifier.clipToBounds()
}
