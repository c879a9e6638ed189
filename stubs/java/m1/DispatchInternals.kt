/**
 * Compose animation internals app.ui.DispatchFunction2 kinds 9 to 13 and 22 name (run only by the
 * library): a pager-like holder (f0: a its pages, c adds one; b its flag), its page (d0_2), a
 * transition's measure scope (k1_2: i and j its registered sizings), its launched block (i1_2), an
 * effect result (j1_2) and two sizing records (h1_2, e1_2); d() an Animatable's value. Plain
 * declarations.
 */
package m1

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState

abstract class f0 {
    abstract val a: Pages
    abstract val b: MutableState<Any?>

    /** Its content, restarted by app.ui.LambdaDispatcher kind 9. */
    abstract fun a(changed: Int, composer: androidx.compose.runtime.Composer)

    abstract class Pages {
        abstract fun c(page: Any?)

        /** app.ui.LambdaDispatcher2 kind 2: the pages' array (c) and their count (e). */
        abstract val c: Array<Any?>
        abstract val e: Int
    }

    /** app.ui.LambdaDispatcher2 kind 2 (an infinite transition's frame): c the start time, d the running flag. */
    abstract var c: Long
    abstract val d: MutableState<Any?>
}

/**
 * app.ui.LambdaDispatcher2 kind 2: a running child animation (h its restart flag, f its animation,
 * e its value state, g its finished flag, i its start time, j its holder, whose b is a state).
 */
abstract class d0_2 {
    abstract var h: Boolean
    abstract val f: Animation
    abstract val e: MutableState<Any?>
    abstract var g: Boolean
    abstract var i: Long
    abstract val j: Holder

    abstract class Animation {
        abstract val c: Any?
        abstract fun f(playTimeNanos: Long): Any?
        abstract fun e(playTimeNanos: Long): Boolean
    }

    abstract class Holder {
        abstract val b: MutableState<Any?>
    }
}

abstract class k1_2 {
    abstract val i: MutableList<Any?>
    abstract val j: MutableList<Any?>
}

@Suppress("UNUSED_PARAMETER")
class i1_2(val scope: k1_2, val continuation: Any?)

class j1_2

abstract class h1_2

abstract class e1_2

/** Animatable.value. */
fun Animatable<Float, AnimationVector1D>.d(): Float = value
