/** material3 Icon under the made-up name material.IconButtonKt.drawIconButton (the composer passed explicitly). */
package material

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object IconButtonKt {
    fun drawIconButton(image: Any, contentDescription: String?, modifier: Modifier, tint: Any, composer: Composer, changed: Int) =
        Icon(image, contentDescription, modifier, tint, composer, changed)
}
