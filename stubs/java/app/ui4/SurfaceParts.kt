/**
 * Material3 Surface's parts under the names app.ui4.ContentWrapper calls: the tonal-elevation local
 * (SurfaceLocals.key), the minimum touch target (MinimumTouchTarget.element), ripple with its default
 * mask, and Modifier.surface (shadow layer, background and clip in the shape), handed on to the real
 * API; surfaceColor (the colour at a tonal elevation) reads the theme's internal colour scheme: a
 * plain declaration.
 */
package app.ui4

import androidx.compose.foundation.Indication
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.material3.LocalAbsoluteTonalElevation
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer

object SurfaceLocals {
    val key = LocalAbsoluteTonalElevation
}

object MinimumTouchTarget {
    val element: Modifier get() = Modifier.minimumInteractiveComponentSize()
}

@Suppress("UNUSED_PARAMETER")
fun surfaceColor(color: Long, tonalElevation: Float, composer: Composer): Color = throw UnsupportedOperationException("Material3 internal")

fun surface(modifier: Modifier, shape: Shape, backgroundColor: Color, border: androidx.compose.foundation.BorderStroke?, shadowElevation: Float): Modifier =
    modifier.graphicsLayer(shadowElevation = shadowElevation, shape = shape, clip = false)
        .then(if (border != null) Modifier.border(border, shape) else Modifier)
        .background(backgroundColor, shape)
        .clip(shape)

@Suppress("UNUSED_PARAMETER")
fun ripple(mask: Int): Indication = androidx.compose.material3.ripple()
