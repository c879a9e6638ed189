/** A library internal under the made-up name app.ui.LayoutHelper, whose layout restart CompositeLambda kind 1 re-runs; the real library runs its own: a plain declaration with the member called. */
package app.ui

import androidx.compose.runtime.Composer

class LayoutHelper {
    @Suppress("UNUSED_PARAMETER")
    fun layout(keys: Array<Any?>, content: Function1<*, *>, composer: Composer, changed: Int) {
        throw UnsupportedOperationException("library internal")
    }
}
