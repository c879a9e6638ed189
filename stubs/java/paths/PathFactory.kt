/**
 * Compose foundation's internal createHandleImage (no public counterpart): the selection handle's
 * image, a circle of [radius] with its top-left quarter squared off, drawn once per cache.
 */
package paths

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageBitmapConfig
import androidx.compose.ui.graphics.Paint
import kotlin.math.ceil

object PathFactory {
    fun buildPath(scope: CacheDrawScope, radius: Float): ImageBitmap {
        val edge = ceil(radius).toInt().coerceAtLeast(1) * 2
        val image = ImageBitmap(edge, edge, ImageBitmapConfig.Alpha8)
        val canvas = Canvas(image)
        val paint = Paint()
        canvas.drawCircle(Offset(radius, radius), radius, paint)
        canvas.drawRect(0f, 0f, radius, radius, paint)
        return image
    }
}
