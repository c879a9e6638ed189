/**
 * Compose foundation's text-field scrolling (TextFieldScroll.kt's textFieldScrollable, internal)
 * under the names ComposeFunction kind 0 builds: a_2 (kind 1, app.ui.LambdaAdapter) moves the scroller
 * position by a delta within 0..its largest offset and gives back what it used, t_2 (kind 8) calls the latest of
 * those through its state, and t2_2 is the scrollable state that also says whether the field can
 * scroll on either way.
 */
package app.ui

import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.runtime.State

/** The scroll consumer ComposeFunction kind 0 builds is app.ui.LambdaAdapter kind 1. */
typealias a_2 = LambdaAdapter

@Suppress("UNUSED_PARAMETER")
class t_2(private val consume: State<(Any?) -> Any?>, val kind: Int) : (Float) -> Float {
    override fun invoke(delta: Float): Float = consume.value(delta) as Float
}

class t2_2(private val state: ScrollableState, private val position: ScrollerPosition) : ScrollableState by state {
    override val canScrollForward: Boolean get() = position.offset.floatValue < position.b.floatValue
    override val canScrollBackward: Boolean get() = position.offset.floatValue > 0f
}
