/** Compose foundation's top-level functions under the made-up name foundation.Foundation, handing on to o1.n_2. */
package foundation

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import o1.n_2

object Foundation {
    /** Modifier.verticalScroll(state, enabled). */
    fun verticalScroll(modifier: Modifier, state: ScrollState, enabled: Boolean): Modifier = n_2.t(modifier, state, enabled)
    /** rememberScrollState() with the composer passed explicitly. */
    fun rememberScrollState(composer: Composer): ScrollState = n_2.s(composer)
    /** Modifier.background(color, shape). */
    fun background(modifier: Modifier, color: Any, shape: Shape): Modifier = n_2.e(modifier, color, shape)
    /** Modifier.border(width in dp, color, shape). */
    fun border(modifier: Modifier, width: Any, color: Any, shape: Shape): Modifier = n_2.g(modifier, width, color, shape)
}
