/** Stand-in: a library/SDK internal reached only by app.network.SwitchTask kinds the real library never runs here; only the called members. */
package app.platform

import android.graphics.Rect
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.compose.ui.semantics.ScrollAxisRange
import app.layout.LayoutNode
import app.semantics.Slot

/** The view's touch and key handling (internal in the library). */
class Touch {
    companion object {
        fun handleKeyEvent(touch: Touch, event: KeyEvent): Boolean = false

        fun handleMotionEvent(event: MotionEvent, touch: Touch): Boolean = false
    }
}

/** A scrolled node's ranges and the values seen last. */
class DragState(val semanticsNodeId: Int, val horizontalRange: ScrollAxisRange?, val verticalRange: ScrollAxisRange?) {
    var oldHorizontalValue: Float? = null
    var oldVerticalValue: Float? = null
}

/** The accessibility delegate's focused node info. */
class FocusInfo(val nodeInfo: AccessibilityNodeInfo)

/** The owner's accessibility delegate as the scroll body reaches it. */
abstract class Owner {
    abstract val view: View
    abstract val accessibilityFocusId: Int
    abstract val inputFocusId: Int
    abstract val accessibilityFocusInfo: FocusInfo?
    abstract val inputFocusInfo: FocusInfo?
    val pendingHorizontalRanges = HashMap<Int, ScrollAxisRange>()
    val pendingVerticalRanges = HashMap<Int, ScrollAxisRange>()
    abstract fun toVirtualId(id: Int): Int
    abstract fun currentNodes(): Map<Int, Any?>
    abstract fun boundsOf(slot: Slot): Rect
    abstract fun sendSubtreeChange(layoutNode: LayoutNode)
}
