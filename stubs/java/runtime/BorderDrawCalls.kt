/**
 * Compose draw, outline, image and link members as app.ui.LambdaAdapter's merged bodies call them
 * (kinds 1, 5, 16, 17 and 19: getters called as functions, sizes and offsets as packed Longs,
 * states read and set by get and set); each hands on to the real member. They sit in runtime
 * because that file reaches them through its `import runtime.*`.
 */
package runtime

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asComposePath
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.DrawTransform
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import drawscope.DrawParams
import androidx.compose.runtime.MutableIntState

fun DrawScope.drawContext(): DrawContext = drawContext

fun DrawScope.size(): Long = size.packedValue

fun DrawScope.center(): Long = center.packedValue

/** CanvasDrawScope's draw context, under the name the border cache reads it by. */
val CanvasDrawScope.context: DrawContext get() = drawContext

/** CanvasDrawScope keeps its draw parameters internal; its draw context holds the same four. */
val CanvasDrawScope.params: DrawParams get() = DrawParams(drawContext)

/** DrawScope.drawRect(color, topLeft, size, alpha, style) with decompiled defaults: mask bits 1 topLeft, 3 alpha, 4 style. */
fun DrawScope.Companion.drawRectDefaults(scope: DrawScope, color: Long, topLeft: Long, size: Size, alpha: Float, style: DrawStyle?, mask: Int) =
    scope.drawRect(
        Color(color.toULong()),
        if (mask and 2 != 0) Offset.Zero else Offset(topLeft),
        size,
        if (mask and 8 != 0) 1f else alpha,
        if (mask and 16 != 0 || style == null) Fill else style,
    )

/** DrawScope.drawPath(path, brush, alpha, style) with decompiled defaults: mask bits 2 alpha, 3 style. */
fun DrawScope.Companion.drawPathDefaults(scope: DrawScope, path: Path, brush: Brush, alpha: Float, style: DrawStyle?, mask: Int) =
    scope.drawPath(
        path,
        brush,
        if (mask and 4 != 0) 1f else alpha,
        if (mask and 8 != 0 || style == null) Fill else style,
    )

/** The same for a path the border cache built (graphics.GraphicsPath, an Android path). */
fun DrawScope.Companion.drawPathDefaults(scope: DrawScope, path: graphics.GraphicsPath, brush: Brush, alpha: Float, style: DrawStyle?, mask: Int) =
    drawPathDefaults(scope, path.internalPath.asComposePath(), brush, alpha, style, mask)

fun CacheDrawScope.density(): Float = density

/** The cache's build parameters (size, layout direction), which CacheDrawScope keeps internal; the scope answers the same. */
val CacheDrawScope.cacheParams: CacheDrawScope get() = this

fun CacheDrawScope.getLayoutDirection(): LayoutDirection = layoutDirection

fun Shape.createOutline(size: Long, layoutDirection: LayoutDirection, density: Density): Outline =
    createOutline(Size(size), layoutDirection, density)

fun Path.bounds(): Rect = getBounds()

/** A solid brush's color, packed. */
val SolidColor.color: Long get() = value.value.toLong()

/** An image's config by number (ImageBitmapConfig's value). */
fun ImageBitmap.config(): Int = config.value

val ImageBitmap.bitmap: android.graphics.Bitmap get() = asAndroidBitmap()

fun DrawTransform.scale(scaleX: Float, scaleY: Float, pivot: Long) = scale(scaleX, scaleY, Offset(pivot))

fun DrawContext.setSize(size: Long) {
    this.size = Size(size)
}

val RoundRect.topLeftRadius: CornerRadius get() = topLeftCornerRadius
val RoundRect.topRightRadius: CornerRadius get() = topRightCornerRadius
val RoundRect.bottomLeftRadius: CornerRadius get() = bottomLeftCornerRadius
val RoundRect.bottomRightRadius: CornerRadius get() = bottomRightCornerRadius

fun RoundRect.width(): Float = width

fun RoundRect.height(): Float = height

val LinkAnnotation.Url.listener: LinkInteractionListener? get() = linkInteractionListener

val LinkAnnotation.Clickable.listener: LinkInteractionListener? get() = linkInteractionListener

fun androidx.compose.runtime.MutableIntState.get(): Int = intValue

fun androidx.compose.runtime.MutableIntState.set(value: Int) {
    intValue = value
}

fun androidx.compose.runtime.MutableFloatState.get(): Float = floatValue

fun androidx.compose.runtime.MutableFloatState.set(value: Float) {
    floatValue = value
}
