/*
 * Chooses the enter and exit animation for a screen change by comparing the depth of the target
 * and initial destinations. The checks run in a fixed order. A back move after the view model is
 * initialized gets no animation; after that the fade flag wins over direction. Next come the
 * forward and back slides, and equal depth falls through to a short crossfade.
 */
package app.chat.ui

import app.animation.AnimatedScope
import app.animation.ContentTransition
import app.animation.EnterAnimation
import app.animation.ExitAnimation
import app.animation.FadeParams
import app.animation.TransitionData
import app.animation.Transitions
import app.animation.core.AnimSpecs
import app.animation.core.MotionSpec
import app.animation.none
import app.animation.targetZIndex
import app.media.MainViewModel
import app.text.ObjectFactory as SlideOffset
import app.theme.Easings

class ChatTransitionSpec(
    val viewModel: MainViewModel,
    val useFade: Boolean,
    val slideSpec: MotionSpec,
) : (AnimatedScope) -> ContentTransition {
    override fun invoke(transitionScope: AnimatedScope): ContentTransition {
        // A deeper target means forward; equal depth sets neither flag and reaches the last
        // branch.
        val forward = (transitionScope.targetState as Destination).depth > (transitionScope.initialState as Destination).depth
        val back = (transitionScope.targetState as Destination).depth < (transitionScope.initialState as Destination).depth
        val reaction = if (back && viewModel.initialized) {
            ContentTransition(EnterAnimation.none, ExitAnimation.none)
        } else if (useFade) {
            // Both tweens last zero milliseconds, so the switch is instant even though it goes
            // through fade.
            ContentTransition(
                Transitions.fadeIn(AnimSpecs.tween(0)),
                Transitions.fadeOut(AnimSpecs.tween(0)),
            )
        } else if (forward) {
            val enter = Transitions.slideIn(slideSpec, SlideOffset(14))
            val exit = Transitions.slideOut(slideSpec, SlideOffset(15))
            val fadeSpec = AnimSpecs.tween(300)
            // the outgoing screen only fades down to 60% while sliding away
            ContentTransition(enter, exit.plus(ExitAnimation(TransitionData(FadeParams(0.6f, fadeSpec)))))
        } else if (back) {
            val easing = Easings.standard
            // Enter runs 300 ms and the exit slide 280 ms with the same easing, while the exit
            // fade ends at 220 ms, so the old screen is invisible before its slide finishes.
            val enter = Transitions.slideIn(AnimSpecs.tween(300, easing = easing), SlideOffset(16))
            val exit = Transitions.slideOut(AnimSpecs.tween(280, easing = easing), SlideOffset(14))
                .plus(Transitions.fadeOut(AnimSpecs.tween(220)))
            val transform = ContentTransition(enter, exit)
            // the screen being left stays below the one coming back
            transform.targetZIndex.set(-1.0f)
            transform
        } else {
            // A same-depth switch fades in over 160 ms while the old screen fades out over 110 ms.
            ContentTransition(
                Transitions.fadeIn(AnimSpecs.tween(160)),
                Transitions.fadeOut(AnimSpecs.tween(110)),
            )
        }
        return reaction
    }

}
