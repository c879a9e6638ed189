/**
 * Compose snapshot internals app.ui.LambdaDispatcher kinds 8 and 19 name: a state object (e0_2: a
 * whether it was read in a given way) and an apply-observer source (y_2: b its pending value, b()
 * whether to notify, a its callback). Plain declarations.
 */
package g3

abstract class e0_2 {
    abstract fun a(reason: Int): Boolean
}

abstract class y_2 {
    abstract val b: java.util.concurrent.atomic.AtomicReference<Any?>
    abstract val a: (Any?) -> Any?
    abstract fun b(): Boolean
}
