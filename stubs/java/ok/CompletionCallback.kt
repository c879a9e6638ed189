/** Stand-in for a pay SDK internal that the tree lacks (the SDK is not served by any registry): the callback a finished call reports to. */
package ok

/** Told once how a call ended: with its result or with the error that ended it. */
interface CompletionCallback {
    fun onSuccess(result: Any?)
    fun onFailure(error: Throwable)
}
