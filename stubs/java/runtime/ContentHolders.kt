/** Compose runtime internals (movable-content slots, snapshots, the pointer-input content holder) under the made-up names app.core2.MultiTypeHolder's slot and event kinds use: plain declarations with the members called. */
package runtime

abstract class ContentHolder {
    abstract fun isDisposed(): Boolean
    abstract fun handleEvent(event: input.InputEvent): Boolean
}

abstract class ValueHolder {
    abstract val value: Any?
}

object States {
    fun holderOf(value: Any?): ValueHolder = throw UnsupportedOperationException("Compose runtime internal")
}
