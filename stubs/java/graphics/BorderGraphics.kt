/**
 * Compose graphics names app.ui.LambdaAdapter kind 16 (foundation's border drawn through a draw
 * cache) uses under made-up names: the real canvas, image, outlines and solid brush, and the
 * decompiled static helpers it calls, each handing on to the real API. GraphicsPath is the
 * Android-backed path whose rectangle and Android path Compose keeps private: a plain holder of both.
 */
package graphics

import android.graphics.RectF
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageBitmapConfig
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.asAndroidPath
import androidx.compose.ui.graphics.asComposePath
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.SolidColor

typealias BitmapCanvas = Canvas
typealias BitmapImage = ImageBitmap
typealias PathOutline = Outline.Generic
typealias RoundedOutline = Outline.Rounded
typealias RectOutline = Outline.Rectangle
typealias SolidFill = androidx.compose.ui.graphics.SolidColor

/** An image config by number (ImageBitmapConfig's value: 0 Argb8888, 1 Alpha8, ...). */
class ImageConfig(@JvmField val value: Int)

object CanvasAdapters {
    @JvmStatic fun nativeCanvas(canvas: Canvas): android.graphics.Canvas = canvas.nativeCanvas
}

object ColorValues {
    @JvmField val BLACK: Long = Color.Black.value.toLong()

    @JvmStatic fun copyWithAlpha(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}

/** An Android path with the rectangle it adds rectangles through (Compose's AndroidPath keeps both private). */
class GraphicsPath {
    @JvmField val internalPath = android.graphics.Path()
    @JvmField var rectF: RectF? = null

    fun reset() = internalPath.reset()

    /** Sets this path to first op second; op is PathOperation's number (0 Difference, 1 Intersect, 2 Union, 3 Xor, 4 ReverseDifference). */
    fun op(first: GraphicsPath, second: GraphicsPath, op: Int): Boolean = internalPath.op(first.internalPath, second.internalPath, androidOp(op))

    fun op(first: GraphicsPath, second: Path, op: Int): Boolean = internalPath.op(first.internalPath, second.asAndroidPath(), androidOp(op))

    private fun androidOp(op: Int) = listOf(
        android.graphics.Path.Op.DIFFERENCE, android.graphics.Path.Op.INTERSECT, android.graphics.Path.Op.UNION,
        android.graphics.Path.Op.XOR, android.graphics.Path.Op.REVERSE_DIFFERENCE,
    )[op]

    companion object {
        @JvmStatic fun addRoundRect(path: GraphicsPath, roundRect: RoundRect) = path.internalPath.asComposePath().addRoundRect(roundRect)
    }
}

object Paths {
    @JvmStatic fun newPath(): GraphicsPath = GraphicsPath()

    @JvmStatic fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
}

/** ImageBitmap's and Canvas's factories as the decompiled border cache calls them. */
object ShapeOutline {
    /** ImageBitmap(width, height, config) with the config by number; mask 24 leaves alpha and color space at their defaults. */
    @JvmStatic @Suppress("UNUSED_PARAMETER")
    fun createImage(width: Int, height: Int, config: Int, mask: Int): ImageBitmap =
        ImageBitmap(width, height, listOf(ImageBitmapConfig.Argb8888, ImageBitmapConfig.Alpha8, ImageBitmapConfig.Rgb565, ImageBitmapConfig.F16, ImageBitmapConfig.Gpu)[config])

    @JvmStatic fun createCanvas(image: ImageBitmap): Canvas = Canvas(image)
}
