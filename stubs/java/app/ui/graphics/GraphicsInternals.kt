/** Compose graphics names under the made-up package `app.ui.graphics` as PaymentActionLambda kinds 5, 8 and 9 read them: the canvas conversion handed on, the layer scope and packed origin (whose members the library keeps internal) as plain declarations. */
package app.ui.graphics

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.nativeCanvas

object CanvasConversions {
    fun nativeCanvas(canvas: Canvas): android.graphics.Canvas = canvas.nativeCanvas
}

/** A transform origin as the packed pair of fractions Compose keeps it in. */
class TransformOrigin(val packedValue: Long) {
    companion object {
        /** The centre, (0.5, 0.5), packed. */
        val Center: Long = (0.5f.toRawBits().toLong() shl 32) or (0.5f.toRawBits().toLong() and 0xFFFFFFFFL)
    }
}

/** The layer properties an animated item sets. */
class GraphicsLayerScope {
    var alpha: Float = 1f
    var scaleX: Float = 1f
    var scaleY: Float = 1f
    var transformOrigin: Long = TransformOrigin.Center
}
