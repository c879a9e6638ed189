/** Stand-in for the RuStore SDK's task (the SDK is not served by any registry): a result set once, handed to each success listener. */
package ru.rustore.sdk.core.tasks

class Task<T> {
    private var result: Result<T>? = null
    private val listeners = ArrayList<(T) -> Unit>()

    /** Runs [listener] with the result now if there is one, else when it is set. */
    fun addOnSuccessListener(listener: (T) -> Unit): Task<T> {
        val ready = synchronized(this) { result ?: run { listeners += listener; null } }
        ready?.onSuccess(listener)
        return this
    }

    /** Sets the result (the stand-in push host's side) and runs the waiting listeners. */
    fun setResult(value: T) {
        val waiting = synchronized(this) { result = Result.success(value); listeners.toList().also { listeners.clear() } }
        waiting.forEach { it(value) }
    }
}
