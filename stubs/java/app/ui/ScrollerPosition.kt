/**
 * Compose foundation's internal TextFieldScrollerPosition, which app.ui.VerticalScrollLayoutModifier
 * holds; it has no public counterpart and the modifier only compares and hashes it, so this is a
 * plain holder of the scroll offset's state, with the orientation (f) and the largest offset (b) that
 * ComposeFunction kind 0 (the field's scrollable modifier, under the name v2_2) reads.
 */
package app.ui

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf

class ScrollerPosition(offset: Float = 0f) {
    /** The offset's state, which app.ui.LambdaAdapter kind 1 moves. */
    @JvmField val offset = mutableFloatStateOf(offset)
    @JvmField val f = mutableStateOf(Orientation.Vertical)
    @JvmField val b = mutableFloatStateOf(0f)

    /** The largest offset (b), as LambdaAdapter kind 1 reads it. */
    val maximum get() = b

    /** The position restored from its saved orientation and offset (app.ui.SwitchFunction kind 8). */
    constructor(orientation: Orientation, offset: Float) : this(offset) {
        f.value = orientation
    }
}

typealias v2_2 = ScrollerPosition
