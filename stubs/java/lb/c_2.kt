/**
 * Stand-in: two Compose internals under the obfuscated name lb.c_2, only the library runs either:
 * the snapshot-flow read observer manager (androidx.lifecycle.p0_2 kind 11; d holds the observer
 * handle, s reads the value) and foundation's context-menu popup position provider
 * (ComposeHelpers.showSheet): plain declarations.
 */
package lb

import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.LayoutDirection

class c_2(val kind: Int, val first: Any? = null) : j5.x_2 {
    @JvmField var d: Any? = null

    @Suppress("UNUSED_PARAMETER")
    fun s(channel: ki.l_2, block: wh.a_2): Any? = throw UnsupportedOperationException("Compose runtime internal")

    override fun a(anchorBounds: IntRect, windowSize: Long, layoutDirection: LayoutDirection, popupContentSize: Long): Long = 0L
}
