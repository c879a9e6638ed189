package app.chat.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

/**
 * The pinch-zoom that InputPointerHandler kind 0 hands to the transform gesture: the scale stays
 * within 1 to 5, and at scale 1 the pan goes back to zero (the waiting AnimatedPaneContent.kt's
 * zoomGestureHandler, whose lambda the first commit builds under this name with [kind] 1).
 */
@Suppress("UNUSED_PARAMETER")
class AnimatedPaneContent(private val scale: MutableState<Float>, private val offset: MutableState<Offset>, kind: Int) :
    (Offset, Offset, Float, Float) -> Unit {
    override fun invoke(centroid: Offset, pan: Offset, zoom: Float, rotation: Float) {
        scale.value = (scale.value * zoom).coerceIn(1f, 5f)
        offset.value = if (scale.value == 1f) Offset.Zero else offset.value + pan
    }
}
