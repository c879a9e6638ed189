/** Compose animation-core's easing curves under the made-up name app.ui2.Easings. */
package app.ui2

import androidx.compose.animation.core.EaseInOut
import androidx.compose.animation.core.Easing

object Easings {
    @JvmField val easeInOut: Easing = EaseInOut
}
