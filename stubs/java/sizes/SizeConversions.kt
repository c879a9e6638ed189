/** A packed size as Compose's Size (app.ui.LambdaAdapter kind 16). */
package sizes

import androidx.compose.ui.geometry.Size

object SizeConversions {
    @JvmStatic fun toSize(packed: Long): Size = Size(packed)
}
