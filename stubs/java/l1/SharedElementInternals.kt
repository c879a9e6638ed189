/**
 * Compose animation's shared-element internals (no public counterpart) as app.ui.UiContentLambda
 * kind 13 builds them: w1_2 the SharedTransitionScope (the real one, which SharedTransitionLayout hands NavHostLambda), t1_2 the shared content state for a key (b its
 * config state, p1_2.a the default config), v1_2 the shared-bounds modifier element with its bounds
 * transform (q1_2.b), placeholder size (a2_2.b) and overlay clip (e0_2.a_3). Plain declarations.
 */
package l1

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier

typealias w1_2 = androidx.compose.animation.SharedTransitionScope

/** AnimatedVisibilityScope.transition under its obfuscated name. */
fun AnimatedVisibilityScope.a(): Any = transition

@Suppress("UNUSED_PARAMETER")
class t1_2(key: Any) {
    @JvmField val b: MutableState<Any?> = mutableStateOf(null)
}

object p1_2 {
    @JvmField val a: Any? = null
}

object q1_2 {
    @JvmField val b: Any? = null
}

object a2_2 {
    @JvmField val b: Any? = null
}

object e0_2 {
    @JvmField val a_3: Any? = null
}

@Suppress("UNUSED_PARAMETER")
class v1_2(state: t1_2, visibility: Any, scope: w1_2, boundsTransform: Any?, placeholderSize: Any?, clip: Any?) : Modifier.Element
