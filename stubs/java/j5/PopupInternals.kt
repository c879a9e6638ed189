/**
 * Compose ui's popup as foundation's context menu (ComposeHelpers.showSheet) calls it: j5.y_2 its
 * packed PopupProperties flags (the flags constructor is internal) and j5.i_2.a the popup. Only the
 * library runs that menu: plain declarations.
 */
package j5

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

class y_2(val flags: Int)

object i_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(positionProvider: x_2, onDismiss: Function0<*>, properties: y_2, content: ComposableLambda, composer: Composer, changed: Int, mask: Int) {
        throw UnsupportedOperationException("Compose foundation internal")
    }
}
