/** Compose animation-core's easing under the made-up name app.ui2.Easing: standard is Material's standard curve, FastOutSlowInEasing. */
package app.ui2

import androidx.compose.animation.core.FastOutSlowInEasing

object Easing {
    @JvmField val standard: androidx.compose.animation.core.Easing = FastOutSlowInEasing
}
