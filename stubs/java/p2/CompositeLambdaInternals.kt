/** A library internal under the made-up name p2.PanelHelper, whose animated panel restart CompositeLambda kind 9 re-runs; the real library runs its own: a plain declaration with the member called. */
package p2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.dispatch.ComposableSlot
import app.ui4.SessionController

object PanelHelper {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun showAnimated(controller: SessionController, state: MutableState<*>, content: ComposableSlot, composer: Composer, changed: Int) {
        throw UnsupportedOperationException("library internal")
    }
}
