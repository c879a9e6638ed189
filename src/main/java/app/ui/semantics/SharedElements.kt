package app.ui.semantics

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableStateOf

/**
 * The scopes a shared element needs (app.ui.UiContentLambda kind 13): the transition scope and the
 * visibility scope around the content; with either missing, no shared element is applied.
 */
object SharedElementLocals {
    @JvmField val transitionScope = compositionLocalOf<l1.w1_2?> { null }
    @JvmField val visibilityScope = compositionLocalOf<AnimatedVisibilityScope?> { null }
}

/** Switches for shared elements: while [skipAnimations] is set, none is applied. */
object SharedElementSettings {
    @JvmField val skipAnimations: MutableState<Boolean> = mutableStateOf(false)
}
