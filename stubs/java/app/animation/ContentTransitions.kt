/**
 * Compose animation's content-transition names under the made-up package `app.animation`, as
 * app.chat.ui.ChatTransitionSpec calls them, handed on to the real ones; the library's internal
 * Fade and the ExitTransition built from its data are plain declarations that hand on to the public
 * fadeOut.
 */
package app.animation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.ui.unit.IntOffset
import app.animation.core.MotionSpec
import kotlin.reflect.KMutableProperty0

typealias AnimatedScope = AnimatedContentTransitionScope<*>
typealias ContentTransition = ContentTransform
typealias EnterAnimation = androidx.compose.animation.EnterTransition
typealias ExitAnimation = androidx.compose.animation.ExitTransition

val androidx.compose.animation.EnterTransition.Companion.none: EnterAnimation get() = EnterAnimation.None
val androidx.compose.animation.ExitTransition.Companion.none: ExitAnimation get() = ExitAnimation.None

/** The incoming content's z-index, which the library keeps in a float state (set writes it). */
val ContentTransform.targetZIndex: KMutableProperty0<Float> get() = this::targetContentZIndex

/** The library's internal Fade: the alpha faded to or from, and its spec. */
class FadeParams(val alpha: Float, val animationSpec: MotionSpec)

/** An exit transition made from its data; only the fade part is built here. */
@Suppress("UNCHECKED_CAST", "FunctionName")
fun ExitAnimation(data: TransitionData): ExitAnimation =
    data.fade?.let { fadeOut(it.animationSpec as FiniteAnimationSpec<Float>, it.alpha) } ?: ExitAnimation.None

/** EnterExitTransition's fades and horizontal slides; an offset gets the full width and answers the offset. */
@Suppress("UNCHECKED_CAST")
object Transitions {
    fun fadeIn(spec: MotionSpec): EnterAnimation = androidx.compose.animation.fadeIn(spec as FiniteAnimationSpec<Float>)
    fun fadeOut(spec: MotionSpec): ExitAnimation = androidx.compose.animation.fadeOut(spec as FiniteAnimationSpec<Float>)
    fun slideIn(spec: MotionSpec, offset: (Int) -> Any?): EnterAnimation =
        slideInHorizontally(spec as FiniteAnimationSpec<IntOffset>) { offset(it) as Int }
    fun slideOut(spec: MotionSpec, offset: (Int) -> Any?): ExitAnimation =
        slideOutHorizontally(spec as FiniteAnimationSpec<IntOffset>) { offset(it) as Int }
}
