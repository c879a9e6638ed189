/** foundation's LazyGridScope under the made-up name lazygrid.GridScope. */
package lazygrid

import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

typealias GridScope = androidx.compose.foundation.lazy.grid.LazyGridScope

/** LazyGridScope.items with the content as the compiled composable lambda (LazyGridItemScope, index), as app.ui.DispatchLambda kind 9 passes it. */
fun GridScope.items(count: Int, content: ComposableLambda) = items(count) { index -> content.invoke(this, index, currentComposer, 0) }
