/** Compose runtime internals (movable-content slots, snapshots, the pointer-input content holder) under the made-up names app.core2.MultiTypeHolder's slot and event kinds use: plain declarations with the members called. */
package snapshots

object Snapshots {
    abstract class Scope {
        abstract val readObserver: functions.UnaryFunction?
    }

    fun current(): Scope? = throw UnsupportedOperationException("Compose runtime internal")

    fun makeCurrent(scope: Scope?): Any? = throw UnsupportedOperationException("Compose runtime internal")

    fun restore(scope: Scope?, previous: Any?, observer: functions.UnaryFunction?): Unit = throw UnsupportedOperationException("Compose runtime internal")
}
