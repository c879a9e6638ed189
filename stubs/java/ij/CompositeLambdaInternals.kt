/** A library internal under the made-up name ij.ListDecorator, whose restart CompositeLambda kind 5 re-runs; the real library runs its own: a plain declaration with the member called. */
package ij

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.dispatch.ComposableSlot

object ListDecorator {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun decorate(modifier: Modifier, state: r2.StateBinder, content: ComposableSlot, composer: Composer, changed: Int) {
        throw UnsupportedOperationException("library internal")
    }
}
