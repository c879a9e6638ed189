/** Compose's draw scope, its canvas scope, draw styles and their decompiled default-argument calls under the made-up names app.ui.LambdaAdapter uses (kinds 5 and 16); each hands on to the real member. */
package drawscope

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.asComposePath
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

typealias DrawingScope = DrawScope
typealias CanvasDrawingScope = CanvasDrawScope
typealias DrawingStyle = DrawStyle
typealias StrokeStyle = Stroke

object FillStyles {
    @JvmField val FILL: DrawStyle = Fill
}

/** Stroke's decompiled default-argument constructor: a set bit in mask (1 miter, 2 cap, 3 join, 4 path effect) takes Stroke's default. */
fun StrokeStyle(width: Float, miter: Float, cap: Int, join: Int, pathEffect: PathEffect?, mask: Int): Stroke = Stroke(
    width,
    if (mask and 2 != 0) Stroke.DefaultMiter else miter,
    if (mask and 4 != 0) Stroke.DefaultCap else listOf(StrokeCap.Butt, StrokeCap.Round, StrokeCap.Square)[cap],
    if (mask and 8 != 0) Stroke.DefaultJoin else listOf(StrokeJoin.Miter, StrokeJoin.Round, StrokeJoin.Bevel)[join],
    if (mask and 16 != 0) null else pathEffect,
)

/** The density, layout direction, canvas and size a CanvasDrawScope draws with, read and set through its draw context. */
class DrawParams(private val context: DrawContext) {
    var density: Density
        get() = context.density
        set(value) { context.density = value }
    var layoutDirection: LayoutDirection
        get() = context.layoutDirection
        set(value) { context.layoutDirection = value }
    var canvas: androidx.compose.ui.graphics.Canvas
        get() = context.canvas
        set(value) { context.canvas = value }
    var size: Size
        get() = context.size
        set(value) { context.size = value }
}

