/**
 * Compose foundation's lazy grid interval content, which is the grid's LazyGridScope (ConfirmAction's
 * kind 19 reads and hands it on). Kotlin cannot name a static member through the typealias, so
 * h_2Calls.q is its items(count, itemContent) with the compiled lambda (app.ui.LambdaDispatcher2 kind 13).
 */
package x1

import androidx.compose.foundation.lazy.grid.LazyGridScope

typealias h_2 = LazyGridScope

object h_2Calls {
    @JvmStatic fun q(scope: LazyGridScope, count: Int, content: androidx.compose.runtime.internal.ComposableLambda) =
        scope.items(count) { index -> content.invoke(this, index, androidx.compose.runtime.currentComposer, 0) }
}
