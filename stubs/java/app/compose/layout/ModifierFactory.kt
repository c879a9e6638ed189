/** Foundation's padding under the made-up facade name app.compose.layout.ModifierFactory, as ConfirmDialogHandler's "VK" badge calls it. */
package app.compose.layout

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ModifierFactory {
    /** Modifier.padding(horizontal = [horizontal].dp, vertical = [vertical].dp). */
    @JvmStatic fun padding(modifier: Modifier, horizontal: Int, vertical: Int): Modifier = modifier.padding(horizontal.dp, vertical.dp)
    /** Modifier.padding(horizontal, vertical) in dp; mask bit 0 leaves out horizontal, bit 1 vertical. */
    fun padding(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier = u1.b_2.y(modifier, horizontal, vertical, mask)
    /** Spacer(modifier) with the composer passed explicitly. */
    fun spacer(modifier: Modifier, composer: androidx.compose.runtime.Composer) = u1.b_2.f(modifier, composer)
}
