/** SubcomposeMeasureScope as BoxWithConstraints' and LazyLayout's internals call it (ComposeLambda kinds 8 and 25, content as a ComposableLambda): a plain declaration. */
package measure

import androidx.compose.runtime.internal.ComposableLambda

interface SubcomposeScope : androidx.compose.ui.layout.MeasureScope {
    fun subcompose(slotId: Any?, content: ComposableLambda): List<Measurable>
}
