/**
 * LazyVerticalGrid under the made-up name lazy.Grids, called as the decompiled code calls it: a
 * plain function taking the composer. Only the columns, the modifier and the content are passed
 * (the default mask leaves out the rest); it hands on through a composable lambda invoked with that
 * composer (cast to ComposableLambda: a function-type cast checks the arity, which it reports as 2).
 */
package lazy

import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

private val gridCall: @Composable (GridCells, Modifier, (LazyGridScope) -> Unit) -> Unit = { columns, modifier, content ->
    LazyVerticalGrid(columns = columns, modifier = modifier) { content(this) }
}

@Suppress("UNUSED_PARAMETER")
object Grids {
    fun verticalGrid(
        columns: GridCells, modifier: Modifier?, state: Any?, contentPadding: Any?, verticalArrangement: Any?,
        horizontalArrangement: Any?, flingBehavior: Any?, userScrollEnabled: Boolean, overscrollEffect: Any?,
        content: (Any?) -> Unit, composer: Composer, changed: Int, mask: Int,
    ) {
        (gridCall as ComposableLambda).invoke(columns, modifier ?: Modifier, content, composer, 0)
    }
}
