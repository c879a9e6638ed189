/*
 * Applies one animation-driven effect, chosen by variant, using the current value of a single
 * animated progress. Most variants set scale, alpha, translation or shadow on a layer scope. One
 * draws the content and then a gradient band whose position follows progress, and one returns an
 * integer offset instead of Unit. Progress is read again on every call, so each frame uses the
 * latest value.
 */
package app.ui4

import app.animation.AnimatedValue
import app.graphics.ColorValue
import app.graphics.LayerScope
import app.graphics.LinearGradientBrush
import app.node.ContentDrawer
import app.unit.IntOffsetValue
import app.graphics.edge
import app.graphics.highlight
import app.graphics.layerDensity
import app.graphics.withAlpha
import app.node.canvas
import kotlin.math.roundToInt

class GraphicsLayerEffect(
    @JvmField val progress: AnimatedValue,
    @JvmField val variant: Int,
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        when (variant) {
            0 -> {
                val layer = input as LayerScope
                val floatValue = (progress.value as Number).toFloat()
                val scaled = LayerScales.scaledHeight(layer, floatValue)
                val base = LayerScales.baseHeight(layer, floatValue)
                // When the base height is zero the scale falls back to 1 to avoid dividing by
                // zero; for example, scaled 150 over base 100 gives 1.5.
                layer.scaleY = if (base == 0.0f) 1.0f else scaled / base
                layer.transformOrigin = LayerScales.origin
                return Unit
            }
            1 -> {
                val layer = input as LayerScope
                layer.alpha = (progress.value as Number).toFloat()
                val remaining = 1 - (progress.value as Number).toFloat()
                // The offset shrinks as progress grows: at density 2 and progress 0.5 the layer
                // sits 2 × 24 × 0.5 = 24 px lower, and at progress 1 it reaches zero.
                layer.translationY = layer.density * 24 * remaining
                return Unit
            }
            2 -> {
                val layer = input as LayerScope
                // At progress 1 the layer is shifted 60 units left, fully transparent and scaled
                // by 1.4 on both axes; at 0 none of this is applied.
                val shift = -(layer.density * 60)
                layer.translationX = (progress.value as Number).toFloat() * shift
                layer.alpha = 1.0f - (progress.value as Number).toFloat()
                layer.scaleX = (progress.value as Number).toFloat() * 0.4f + 1.0f
                layer.scaleY = layer.scaleX
                return Unit
            }
            3 -> {
                val layer = input as LayerScope
                layer.scaleX = (progress.value as Number).toFloat()
                layer.scaleY = (progress.value as Number).toFloat()
                return Unit
            }
            4 -> {
                val layer = input as LayerScope
                layer.scaleX = (progress.value as Number).toFloat()
                layer.scaleY = (progress.value as Number).toFloat()
                // Alpha is held at half whatever the progress, and only the scale follows it.
                layer.alpha = 0.5f
                return Unit
            }
            5 -> {
                val drawer = input as ContentDrawer
                // Content is drawn first so that the gradient is painted over it.
                drawer.drawContent()
                val canvas = drawer.canvas
                // The canvas size holds the width's float bits in the high 32 bits and the
                // height's in the low 32 bits.
                val width = Float.fromBits((canvas.size shr 32).toInt())
                val sweep = (progress.value as Number).toFloat() * width
                val floatValue = (progress.value as Number).toFloat()
                // Outside the range −0.5 to 1.5 only the content is drawn, with no gradient.
                if (-0.5f <= floatValue && floatValue <= 1.5f) {
                    val edge = ColorValue.edge
                    val colors = listOf(
                        ColorValue(edge),
                        ColorValue(ColorValue.withAlpha(ColorValue.highlight, 0.45f)),
                        ColorValue(edge),
                    )
                    // Offsets pack x into the high and y into the low 32 bits.
                    val start = ((sweep - Float.fromBits((canvas.size shr 32).toInt()) * 0.35f).toRawBits().toLong() shl 32) or
                        (0.0f.toRawBits().toLong() and 0xffffffffL)
                    val height = Float.fromBits((canvas.size and 0xffffffffL).toInt())
                    // The band runs from 35% of the width behind the sweep position up to it, top
                    // to bottom; for width 200 and progress 0.5 it runs from x 30 at y 0 to x 100
                    // at the full height.
                    val end = (sweep.toRawBits().toLong() shl 32) or
                        (height.toRawBits().toLong() and 0xffffffffL)
                    drawer.drawRect(LinearGradientBrush(start, end, colors))
                }
                return Unit
            }
            6 -> {
                // Progress is rounded to a whole number for x, with y kept at 0; for example, 12.6
                // becomes the offset (13, 0).
                val packed = ((progress.value as Number).toFloat().roundToInt().toLong() shl 32) or (0L and 0xffffffffL)
                return IntOffsetValue(packed)
            }
            7 -> {
                val layer = input as LayerScope
                layer.translationY = (progress.value as Number).toFloat()
                // The shadow is 18 units, scaled by density, while the translation is positive,
                // and is removed at zero or below.
                layer.shadowElevation = if ((progress.value as Number).toFloat() > 0.0f) layer.density * 18 else 0.0f
                return Unit
            }
            8 -> {
                val layer = input as LayerScope
                layer.scaleX = (progress.value as Number).toFloat()
                layer.scaleY = (progress.value as Number).toFloat()
                return Unit
            }
            else -> {
                val layer = input as LayerScope
                val floatValue = (progress.value as Number).toFloat()
                // Progress is multiplied by the layer density, so it is treated as a value in
                // density-independent units.
                layer.translationY = layer.layerDensity.density * floatValue
                return Unit
            }
        }
    }
}
