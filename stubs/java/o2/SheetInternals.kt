/**
 * Material3 internals that app.dispatch.ActionDispatcher's variants 1 and 2 and app.ui.DispatchFunction2 run (a sheet state's
 * value check, a tooltip state, and the suspend bodies they launch), which Material3 keeps internal:
 * plain declarations with the members called; only Material3's own bodies build them.
 */
package o2

import kotlin.coroutines.Continuation

class q2_2(val d: Draggable) {
    /** skipPartiallyExpanded (app.ui.LambdaDispatcher kind 13). */
    val a: Boolean get() = throw UnsupportedOperationException("Material3 internal")

    class Draggable(val d: (Any?) -> Any?) {
        /** The current target value's state. */
        val h: androidx.compose.runtime.State<Any?> get() = throw UnsupportedOperationException("Material3 internal")

        /** The draggable's anchors: h() the offset they settle at. */
        val i: Anchors get() = throw UnsupportedOperationException("Material3 internal")
    }

    abstract class Anchors {
        abstract fun h(): Float
    }
}

/** The tooltip's focus-driven show/dismiss block (app.ui.DispatchFunction2 kind 23). */
class i3_2(val focus: Any?, val state: Any?, val continuation: Continuation<*>?, val kind: Int)

/** A slider's drag delta target: a 0 hands the delta to the state b, otherwise to a range slider's. */
class j3_2(val a: Int, val b: Any?)

/** A sheet's dismiss action (the semantics dismiss of app.ui.DispatchFunction2 kind 21). */
class k1_2(val kind: Int, val block: () -> Any?) : () -> Boolean {
    override fun invoke(): Boolean = throw UnsupportedOperationException("Material3 internal")
}

class m1_2(val state: Any?, val continuation: Continuation<*>?, val kind: Int)

abstract class y3_2 {
    abstract fun b(): Boolean
}

/** A Material3 composable's restart target (a), internal: app.ui.LambdaDispatcher kind 12. */
abstract class a1_2 {
    abstract fun a(changed: Int, composer: androidx.compose.runtime.Composer)
}
