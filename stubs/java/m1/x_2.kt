/** Compose's easing curves (androidx.compose.animation.core EasingKt) under the obfuscated name m1.x_2; a is FastOutSlowInEasing, the first the library declares. */
package m1

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing

object x_2 {
    @JvmField val a: Easing = FastOutSlowInEasing
}
