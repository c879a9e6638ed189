/**
 * Compose's Animatable as the magnifier's position animation (ComposeLambda kind 1, a foundation
 * internal) makes it: initial value, converter, visibility threshold and the default mask, under the
 * made-up name animation.Animatable; [internalState] is the real animatable's state (asState).
 */
package animation

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.runtime.State

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class Animatable(initial: Any?, converter: Any, threshold: Any?, mask: Int) {
    val real = androidx.compose.animation.core.Animatable(initial, converter as TwoWayConverter<Any?, AnimationVector>, threshold)
    val internalState: State<Any?> get() = real.asState()
}
