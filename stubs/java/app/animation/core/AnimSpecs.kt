/**
 * Compose animation-core's finite specs under the made-up package `app.animation.core`, as
 * app.chat.ui.ChatTransitionSpec uses them: the value type erased (one spec serves a fade's Float
 * and a slide's IntOffset), handed on to the real tween.
 */
package app.animation.core

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.tween

typealias MotionSpec = FiniteAnimationSpec<*>

object AnimSpecs {
    fun tween(durationMillis: Int, delayMillis: Int = 0, easing: Easing = FastOutSlowInEasing): MotionSpec =
        tween<Any?>(durationMillis, delayMillis, easing)
}
