/**
 * Compose animation internals app.ui.LambdaDispatcher2 kinds 1 to 4 name (run only by the library):
 * an Animatable's internal state (c, of type k: d its value state), the animation scope of a running
 * animation (i_2: e its value state, a its type converter, whose b reads a vector, f its velocity
 * vector, a() cancels it). Plain declarations.
 */
package m1

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState

abstract class k {
    abstract val d: MutableState<Any?>
}

abstract class i_2 {
    abstract val e: MutableState<Any?>
    abstract val a: Converter
    abstract val f: Any?
    abstract fun a()

    abstract class Converter {
        abstract val b: (Any?) -> Any?
    }
}

/** Animatable.internalState, which Compose keeps internal. */
val Animatable<Float, AnimationVector1D>.c: k get() = throw UnsupportedOperationException("Compose animation internal")
