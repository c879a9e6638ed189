/**
 * Compose foundation's bring-into-view internals (the responder node, its pending requests and
 * their bounds), which ActionDispatcher's variant 3 and its last one run. Compose keeps them
 * internal: plain declarations with the members called, built only by Compose's own bodies.
 */
package q1

import androidx.compose.ui.geometry.Rect
import kotlin.coroutines.Continuation

abstract class h_2 {
    abstract val u: Requests
    abstract var v: Boolean
    abstract val t: () -> Any?

    class Requests(val d: Any?)

    companion object {
        fun V0(node: h_2, rect: Rect, offset: Long, size: Long, mask: Int): Boolean = throw UnsupportedOperationException("Compose foundation internal")

        fun T0(node: h_2, bounds: c_2, offset: Long): Any? = throw UnsupportedOperationException("Compose foundation internal")
    }
}

abstract class b3_2 {
    abstract var e: Any?
}

abstract class c_2

class f_2(val a: () -> Any?, val b: Continuation<Unit>)

object i_2 {
    val a: Any? = null
}

/** Scroll internals app.ui.DispatchFunction2 kinds 25 and 26 read (run only by the library): a delta's packed offset (a) and its reverse flag (b), a scrollable's state (Q reversed, M orientation), its positions (d orientation) and the scroll receiver (a). */
abstract class t_2 {
    abstract val a: Long
    abstract val b: Boolean
}

abstract class p0_2 {
    abstract val Q: Boolean
    abstract val M: androidx.compose.foundation.gestures.Orientation
}

abstract class k2_2 {
    abstract val d: androidx.compose.foundation.gestures.Orientation
}

abstract class i2_2 {
    abstract fun a(source: Int, delta: Long): Any?
}

/** A scroll node (H0 its coroutine scope) and its fling block (c2_2), internal: app.ui.LambdaDispatcher kind 15. */
abstract class d2_2 {
    abstract fun H0(): kotlinx.coroutines.CoroutineScope
}

@Suppress("UNUSED_PARAMETER")
class c2_2(val node: d2_2, val x: Float, val y: Float, val continuation: Any?, val kind: Int)
