/**
 * Material3 SurfaceKt's private helpers under the made-up names app.ui4.PointerBoxContent (the body of
 * Surface's content, which Material3 builds and runs itself) calls: o3_2.c surfaceColorAtElevation and
 * o3_2.b Modifier.surface, with no public counterpart, and l3_2.a the empty pointer handler that keeps
 * touches from passing through. Plain declarations: c gives the color back without tonal elevation, b
 * draws the shadow, background and clip with the public modifiers.
 */
package app.ui4

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.PointerInputEventHandler

@Suppress("UNUSED_PARAMETER")
object o3_2 {
    @JvmStatic fun c(color: Long, elevation: Float, composer: androidx.compose.runtime.Composer): Long = color

    @JvmStatic fun b(modifier: Modifier, shape: Shape, backgroundColor: Long, border: BorderStroke?, shadowElevation: Float): Modifier =
        modifier.graphicsLayer(shadowElevation = shadowElevation, shape = shape, clip = false)
            .then(if (border != null) Modifier.border(border, shape) else Modifier)
            .background(Color(backgroundColor.toULong()), shape)
            .clip(shape)
}

object l3_2 {
    @JvmField val a = PointerInputEventHandler { }
}
