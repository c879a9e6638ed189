/** A library internal under the made-up name p2.PanelHelper, whose panel restarts CompositeLambda kind 9 and DelegatingLambda kind 3 re-run; the real library runs its own: a plain declaration with the members called. */
package p2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.dispatch.ComposableSlot
import app.ui4.SessionController

@Suppress("UNUSED_PARAMETER")
object PanelHelper {
    @JvmStatic fun show(position: j5.PopupPositionProvider, content: ComposableSlot, controller: SessionController, popup: ComposableSlot, composer: Composer, changed: Int) {
        throw UnsupportedOperationException("library internal")
    }

    @JvmStatic fun showAnimated(controller: SessionController, state: MutableState<*>, content: ComposableSlot, composer: Composer, changed: Int) {
        throw UnsupportedOperationException("library internal")
    }
}
