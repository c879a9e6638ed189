/** RoundRect's isSimple under the made-up name app.ui.LambdaAdapter kind 16 calls. */
package shapes

import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.isSimple

object RoundRectUtils {
    @JvmStatic fun isSimple(rect: RoundRect): Boolean = rect.isSimple
}
