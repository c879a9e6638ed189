/**
 * Library internals under the made-up names y1.PanelRef, PanelHost and PanelController, whose
 * restarts CompositeLambda kinds 15 and 16 re-run; the real library runs its own: plain
 * declarations with the members called.
 */
package y1

import androidx.compose.runtime.Composer
import app.dispatch.ComposableSlot

class PanelRef

@Suppress("UNUSED_PARAMETER")
object PanelHost {
    @JvmStatic fun host(ref: PanelRef, value: Any?, flags: Int, content: Any?, composer: Composer, changed: Int) {
        throw UnsupportedOperationException("library internal")
    }
}

class PanelController {
    @Suppress("UNUSED_PARAMETER")
    fun show(value: Any?, content: ComposableSlot, composer: Composer, changed: Int) {
        throw UnsupportedOperationException("library internal")
    }
}
