/**
 * Compose UI internals under the obfuscated names app.payment.DispatchLambda kinds 2 to 6 use: the
 * platform text-input session (u1_2 over a k2.s service and a j4.l0 node), the frame-callback
 * registries (p0_2, r0_2) and their callback (q0_2), and the wrapped composition (b3_2) with the view
 * owners it is attached by (i1_2) and its content block (j1_2). Plain declarations with the members
 * read; nothing but the library builds them.
 */
package j4

import android.view.Choreographer
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

class u1_2(val a: k2.s, val b: Any?) {
    val c = Any()
    val d: Sessions get() = throw UnsupportedOperationException("Compose UI internal")
    var e: Boolean = false

    abstract class Sessions {
        abstract val c: Array<Any?>
        abstract val e: Int
        abstract fun h()
    }
}

abstract class p0_2 {
    abstract val h: Any
    abstract val j: MutableList<Any?>
}

abstract class q0_2 : Choreographer.FrameCallback

abstract class i1_2 {
    abstract val a: View
    abstract val c: LifecycleOwner
}

abstract class b3_2 : LifecycleObserver {
    abstract var e: Boolean
    abstract var g: Function2<Any?, Any?, Any?>
    abstract var f: Lifecycle?
    abstract val d: Composition

    abstract class Composition {
        abstract fun A(content: Any?)
    }
}

class j1_2(val a: b3_2, val b: i1_2, val c: Function2<Any?, Any?, Any?>) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? = throw UnsupportedOperationException("Compose UI internal")
}
