/** Gesture state ImageUtils.drawStrokeSegment feeds (a library internal under a made-up name, not in the tree): the velocity tracker. */
package app.gesture

import androidx.compose.ui.input.pointer.util.VelocityTracker

class PointerTracker(@JvmField val velocityTracker: VelocityTracker)
