/** Compose animation classes under the obfuscated names (package l1) the decompiled code uses. */
package l1

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.ui.unit.IntOffset

typealias v_2 = AnimatedContentTransitionScope<Any?>
typealias p_2 = AnimatedContentScope
typealias f0 = AnimatedVisibilityScope
typealias l0 = ContentTransform

/**
 * EnterExitTransitionKt under its obfuscated name. The last argument is the decompiled default
 * mask: bit 1 leaves out the animation spec, bit 2 the alpha or scale.
 */
@Suppress("UNCHECKED_CAST")
object s0_2 {
    private fun spec(spec: Any?, mask: Int): FiniteAnimationSpec<Float> =
        if (mask and 1 != 0) spring(stiffness = 400f) else spec as FiniteAnimationSpec<Float>

    /** slideInHorizontally(spec, initialOffsetX) and slideOutHorizontally(spec, targetOffsetX). */
    @JvmStatic fun j(spec: Any?, initialOffsetX: Function1<*, *>): EnterTransition =
        slideInHorizontally(spec as FiniteAnimationSpec<IntOffset>, initialOffsetX as (Int) -> Int)
    @JvmStatic fun k(spec: Any?, targetOffsetX: Function1<*, *>): ExitTransition =
        slideOutHorizontally(spec as FiniteAnimationSpec<IntOffset>, targetOffsetX as (Int) -> Int)
    @JvmStatic fun d(spec: Any?, mask: Int): EnterTransition = fadeIn(spec(spec, mask))
    @JvmStatic fun e(spec: Any?, mask: Int): ExitTransition = fadeOut(spec(spec, mask))
    @JvmStatic fun f(spec: Any?, initialScale: Float, mask: Int): EnterTransition =
        scaleIn(spec(spec, mask), if (mask and 2 != 0) 0f else initialScale)
    @JvmStatic fun g(spec: Any?, targetScale: Float, mask: Int): ExitTransition =
        scaleOut(spec(spec, mask), if (mask and 2 != 0) 0f else targetScale)
}

/** EnterTransition.plus under its obfuscated name. */
fun EnterTransition.a(other: EnterTransition): EnterTransition = this + other
/** ExitTransition.plus under its obfuscated name. */
fun ExitTransition.a(other: ExitTransition): ExitTransition = this + other
