/** Compose graphics classes under the obfuscated names (package p3) the decompiled code uses. */
package p3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.Modifier

typealias q0_2 = SolidColor
typealias o0_2 = Shape

/** Color.Companion under its obfuscated name; invoke is Color.box-impl, a packed value as a Color. */
object t_2 {
    operator fun invoke(packed: Long): Color = Color(packed.toULong())
    /** Color.box-impl of a value that is already a Color. */
    operator fun invoke(color: Color): Color = color
    val b = Color.Black
    val d = Color.White
    val g = Color.Transparent
    /** Color.Unspecified as the packed value. */
    @JvmField val h: Long = Color.Unspecified.value.toLong()

    /** Color.copy with a new alpha, on a packed value or a Color. */
    @JvmStatic fun c(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
    @JvmStatic fun c(color: Color, alpha: Float): Color = color.copy(alpha = alpha)

    /** Color.toString-impl. */
    @JvmStatic fun j(color: Long): String = Color(color.toULong()).toString()
}

/** Color.value (the packed color) under its obfuscated name. */
val Color.a: Long get() = value.toLong()

/** A SolidColor's colour, packed (16 is Color.Unspecified). */
val SolidColor.a: Long get() = value.value.toLong()

/** Graphics top-level functions (ColorKt, RectangleShapeKt, GraphicsLayerModifierKt) merged under one name. */
object a0_2 {
    @JvmField val b: Shape = RectangleShape
    /** Color(Int) as the packed value. */
    @JvmStatic fun c(argb: Int): Long = Color(argb).value.toLong()
    @JvmStatic fun d(argb: Long): Color = Color(argb)
    /** Color.toArgb on a packed value (app.chat.ui.SaveEditedImageJob kind 1's stroke paint). */
    @JvmStatic fun A(color: Long): Int = Color(color.toULong()).toArgb()
    /** RectF.toComposeRect (app.ui.LambdaDispatcher kind 21). */
    @JvmStatic fun C(rect: android.graphics.RectF): androidx.compose.ui.geometry.Rect =
        androidx.compose.ui.geometry.Rect(rect.left, rect.top, rect.right, rect.bottom)
    /** TransformOrigin(pivotFractionX, pivotFractionY). */
    @JvmStatic fun h(pivotX: Float, pivotY: Float): androidx.compose.ui.graphics.TransformOrigin =
        androidx.compose.ui.graphics.TransformOrigin(pivotX, pivotY)
    @JvmStatic fun o(modifier: Modifier, block: GraphicsLayerScope.() -> Unit): Modifier = modifier.graphicsLayer(block)
    /** ImageBitmap(width, height), mask 28 leaving out the config, alpha and colour space (app.ui.LambdaDispatcher2 kind 15). */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun f(width: Int, height: Int, config: Int, mask: Int): androidx.compose.ui.graphics.ImageBitmap =
        androidx.compose.ui.graphics.ImageBitmap(width, height)
    /** Canvas(image). */
    @JvmStatic fun a(image: androidx.compose.ui.graphics.ImageBitmap): androidx.compose.ui.graphics.Canvas = androidx.compose.ui.graphics.Canvas(image)
}

/**
 * LinearGradient(colors, start, end) as Brush.linearGradient builds it, with start and end as packed
 * Offsets (x float bits high, y low).
 */
fun e0_2(start: Long, end: Long, colors: List<Color>): androidx.compose.ui.graphics.Brush =
    androidx.compose.ui.graphics.Brush.linearGradient(colors, unpackOffset(start), unpackOffset(end))

private fun unpackOffset(packed: Long) =
    androidx.compose.ui.geometry.Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))

/** Rect members app.ui.LambdaDispatcher kind 21 compares by (our reading): h overlaps, c the centre, a contains. */
fun androidx.compose.ui.geometry.Rect.h(other: androidx.compose.ui.geometry.Rect): Boolean = overlaps(other)
fun androidx.compose.ui.geometry.Rect.c(): androidx.compose.ui.geometry.Offset = center
fun androidx.compose.ui.geometry.Rect.a(offset: androidx.compose.ui.geometry.Offset): Boolean = contains(offset)

/** TransformOrigin's box-impl: the origin [a0_2.h] makes, held as the value it already is. */
fun s0_2(origin: androidx.compose.ui.graphics.TransformOrigin): androidx.compose.ui.graphics.TransformOrigin = origin

/** Shadow under its obfuscated name. */
typealias n0_2 = androidx.compose.ui.graphics.Shadow
