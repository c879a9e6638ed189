/** material3 Icon under the made-up name material.Icons: icon is o2.m0_2.b. */
package material

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object Icons {
    fun icon(image: Any, contentDescription: String?, modifier: Modifier, tint: Any, composer: Composer, changed: Int) =
        o2.m0_2.b(image, contentDescription, modifier, tint, composer, changed)
}
