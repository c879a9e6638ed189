/** Stand-in for the RuStore SDK's task (the SDK is not served by any registry): with no push host it never completes. */
package ru.rustore.sdk.core.tasks

class Task<T> {
    fun addOnSuccessListener(listener: (T) -> Unit): Task<T> = this
}
