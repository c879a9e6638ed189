/**
 * Material3 internals that app.dispatch.ActionDispatcher's variants 1 and 2 run (a sheet state's
 * value check, a tooltip state, and the suspend bodies they launch), which Material3 keeps internal:
 * plain declarations with the members called; only Material3's own bodies build them.
 */
package o2

import kotlin.coroutines.Continuation

class q2_2(val d: Draggable) {
    class Draggable(val d: (Any?) -> Any?)
}

class m1_2(val state: Any?, val continuation: Continuation<*>?, val kind: Int)

abstract class y3_2 {
    abstract fun b(): Boolean
}
