/*
 * Adapts a callback to a completion callback, and kind picks failure or success.
 */
package app.payment

import ok.CompletionCallback

class ResultHandler(
    private val callback: CompletionCallback,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(any: Any?) {
        // Kind 0 casts the value to Throwable for onFailure. Any other kind passes it to onSuccess
        // unchanged.
        when (kind) {
            0 -> {
                callback.onFailure(any as Throwable)
            }
            else -> {
                callback.onSuccess(any)
            }
        }
    }
}
