/**
 * Compose foundation's border modifier node, its draw cache and draw blocks, and ScrollState's
 * internal position (internals with no public counterpart) under the made-up names app.ui.LambdaAdapter
 * kinds 16 and 17 use: plain declarations with the members those bodies call; the draw blocks draw
 * as foundation's border does.
 */
package foundation

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.unit.IntSize
import graphics.GraphicsPath
import kotlin.math.max

/** The border modifier's node: its width (dp), brush and shape, and the cache its draw block keeps. */
class BorderNode(@JvmField var width: Float, @JvmField var brush: Brush, @JvmField var shape: Shape) {
    @JvmField var cache: BorderCache? = null
}

/** The image, canvas, draw scope and path a border of a generic outline is drawn through, kept between draws. */
class BorderCache {
    @JvmField var image: ImageBitmap? = null
    @JvmField var canvas: Canvas? = null
    @JvmField var drawScope: CanvasDrawScope? = null
    @JvmField var path: GraphicsPath? = null
}

object BorderMath {
    /** A corner radius shrunk by value on both axes, never below zero. */
    @JvmStatic fun shrinkCorner(radius: CornerRadius, value: Float): CornerRadius =
        CornerRadius(max(0f, radius.x - value), max(0f, radius.y - value))
}

/** Draws the content, then the border image cached for a generic outline at its bounds, tinted when the brush is solid. */
class CachedBorderDraw(
    private val bounds: Rect,
    private val imageRef: kotlin.jvm.internal.w_2,
    private val imageSize: Long,
    private val tint: ColorFilter?,
) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) = with(scope) {
        drawContent()
        translate(bounds.left, bounds.top) {
            drawImage(
                imageRef.c as ImageBitmap,
                srcSize = IntSize((imageSize shr 32).toInt(), imageSize.toInt()),
                colorFilter = tint,
            )
        }
    }
}

/** Draws the content, then a rounded-rectangle border: filled when the stroke covers the shape, clipped when the corners are smaller than half the stroke. */
class RoundRectBorderDraw(
    private val fillArea: Boolean,
    private val brush: Brush,
    private val cornerRadius: CornerRadius,
    private val halfStroke: Float,
    private val strokeWidth: Float,
    private val topLeft: Long,
    private val borderSize: Long,
    private val stroke: Stroke,
) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) = with(scope) {
        drawContent()
        when {
            fillArea -> drawRoundRect(brush, cornerRadius = cornerRadius)
            cornerRadius.x < halfStroke -> clipRect(
                strokeWidth, strokeWidth, size.width - strokeWidth, size.height - strokeWidth, ClipOp.Difference,
            ) {
                drawRoundRect(brush, cornerRadius = cornerRadius)
            }
            else -> drawRoundRect(
                brush, Offset(topLeft), Size(borderSize), BorderMath.shrinkCorner(cornerRadius, halfStroke), style = stroke,
            )
        }
    }
}

/** Draws the content, then a rectangle border with the given style. */
class RectBorderDraw(
    private val brush: Brush,
    private val topLeft: Long,
    private val rectSize: Long,
    private val style: androidx.compose.ui.graphics.drawscope.DrawStyle,
) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) = with(scope) {
        drawContent()
        drawRect(brush, Offset(topLeft), Size(rectSize), style = style)
    }
}

/** ScrollState's offset, largest offset and the part of a pixel not yet applied (ScrollState keeps them private). */
class ScrollPosition {
    @JvmField val offset: MutableIntState = mutableIntStateOf(0)
    @JvmField val maxValue: MutableIntState = mutableIntStateOf(Int.MAX_VALUE)
    @JvmField var accumulated: Float = 0f
}
