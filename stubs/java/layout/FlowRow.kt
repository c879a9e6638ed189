/**
 * foundation's FlowRow called as the decompiled code calls it: a plain function taking the
 * composer. Only the two arrangements and the content are passed (the default mask leaves out the
 * rest); the content is the composable lambda the code built, invoked in the row's scope.
 */
package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

private val flowRowCall: @Composable (Arrangement.Horizontal, Arrangement.Vertical, ComposableLambda) -> Unit = { horizontal, vertical, content ->
    FlowRow(horizontalArrangement = horizontal, verticalArrangement = vertical) { content.invoke(this, currentComposer, 0) }
}

@Suppress("UNUSED_PARAMETER", "FunctionName")
fun FlowRow(
    modifier: Modifier?, horizontalArrangement: Arrangement.Horizontal, verticalArrangement: Arrangement.Vertical,
    itemVerticalAlignment: Any?, maxItemsInEachRow: Int, maxLines: Int, content: ComposableLambda,
    composer: Composer, changed: Int, mask: Int,
) {
    (flowRowCall as ComposableLambda).invoke(horizontalArrangement, verticalArrangement, content, composer, 0)
}
