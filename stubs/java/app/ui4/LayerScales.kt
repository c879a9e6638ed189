/** ModalBottomSheet's predictive-back layer scale (internal to Material3), as app.ui4.GraphicsLayerEffect kind 0 reads it: a plain declaration. */
package app.ui4

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin

object LayerScales {
    val origin: TransformOrigin get() = throw UnsupportedOperationException("Material3 internal")

    @Suppress("UNUSED_PARAMETER")
    fun scaledHeight(layer: GraphicsLayerScope, progress: Float): Float = throw UnsupportedOperationException("Material3 internal")

    @Suppress("UNUSED_PARAMETER")
    fun baseHeight(layer: GraphicsLayerScope, progress: Float): Float = throw UnsupportedOperationException("Material3 internal")
}
