/**
 * Library internals under the made-up names p1.ChipDecorator and p1.ChipState, whose restarts
 * CompositeLambda kinds 7 and 8 re-run; the real library runs its own: plain declarations with the
 * members called.
 */
package p1

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.dispatch.ComposableSlot

class ChipState

@Suppress("UNUSED_PARAMETER")
object ChipDecorator {
    @JvmStatic fun render(modifier: Modifier, state: ChipState, onChange: Function1<*, *>, composer: Composer, changed: Int, mask: Int) {
        throw UnsupportedOperationException("library internal")
    }

    @JvmStatic fun decorate(state: ChipState, modifier: Modifier, content: ComposableSlot, composer: Composer, changed: Int) {
        throw UnsupportedOperationException("library internal")
    }
}
