/** foundation's context-menu popup position provider under the obfuscated name lb.c_2 (an internal only the library runs, ComposeHelpers.showSheet): a plain declaration. */
package lb

import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.LayoutDirection

class c_2(val kind: Int, val first: Any?) : j5.x_2 {
    override fun a(anchorBounds: IntRect, windowSize: Long, layoutDirection: LayoutDirection, popupContentSize: Long): Long = 0L
}
