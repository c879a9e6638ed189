/** Compose foundation's scroll and background under the made-up name foundation.FoundationModifiers (foundation.Foundation). */
package foundation

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

object FoundationModifiers {
    fun verticalScroll(modifier: Modifier, state: ScrollState, enabled: Boolean): Modifier = Foundation.verticalScroll(modifier, state, enabled)
    fun rememberScrollState(composer: Composer): ScrollState = Foundation.rememberScrollState(composer)
    fun background(modifier: Modifier, color: Any, shape: Shape): Modifier = Foundation.background(modifier, color, shape)
}
