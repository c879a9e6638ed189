/** material3 Icon under the made-up name app.ui4.IconContent: render(image, contentDescription, modifier, tint) with the composer passed explicitly. */
package app.ui4

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object IconContent {
    fun render(image: Any, contentDescription: String?, modifier: Modifier, tint: Any, composer: Composer, changed: Int) =
        material.Icon(image, contentDescription, modifier, tint, composer, changed)
}
