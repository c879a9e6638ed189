/** DrawScope.drawImage with its default mask, as AnimatedFloatLambda kind 0 calls it (only the color filter given). */
package drawing

import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope

object PathDrawing {
    fun drawPath(scope: DrawScope, image: ImageBitmap, filter: ColorFilter?, mask: Int) {
        scope.drawImage(image, colorFilter = filter)
    }
}
