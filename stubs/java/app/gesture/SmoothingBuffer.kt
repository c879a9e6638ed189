/** The last three pointer changes ImageUtils.drawStrokeSegment averages (a library internal under a made-up name, not in the tree); nextIndex is the slot to overwrite. */
package app.gesture

import androidx.compose.ui.input.pointer.PointerInputChange

class SmoothingBuffer {
    @JvmField val changes = ArrayList<PointerInputChange>(3)
    @JvmField var nextIndex = 0
}
