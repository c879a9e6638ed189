/** Stand-in for the RuStore SDK's task (the SDK is not served by any registry): a result or a failure set once, handed to each listener of its kind. */
package ru.rustore.sdk.core.tasks

class Task<T> {
    private var result: Result<T>? = null
    private val listeners = ArrayList<(T) -> Unit>()
    private val failureListeners = ArrayList<(Throwable) -> Unit>()

    /** Runs [listener] with the result now if there is one, else when it is set. */
    fun addOnSuccessListener(listener: (T) -> Unit): Task<T> {
        val ready = synchronized(this) { result ?: run { listeners += listener; null } }
        ready?.onSuccess(listener)
        return this
    }

    /** Runs [listener] with the failure now if there is one, else when it is set. */
    fun addOnFailureListener(listener: (Throwable) -> Unit): Task<T> {
        val ready = synchronized(this) { result ?: run { failureListeners += listener; null } }
        ready?.onFailure(listener)
        return this
    }

    /** Sets the result (the stand-in host's side) and runs the waiting listeners. */
    fun setResult(value: T) {
        val waiting = synchronized(this) { result = Result.success(value); listeners.toList().also { listeners.clear(); failureListeners.clear() } }
        waiting.forEach { it(value) }
    }

    /** Sets the failure (the stand-in host's side) and runs the waiting failure listeners. */
    fun setException(error: Throwable) {
        val waiting = synchronized(this) { result = Result.failure(error); failureListeners.toList().also { listeners.clear(); failureListeners.clear() } }
        waiting.forEach { it(error) }
    }
}
