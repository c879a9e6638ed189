/** The RuStore push client's task completion (PaymentActionLambda kind 13; the client is not served by any registry). */
package app.tasks

object TaskCompletions {
    /** Hands [value] to [callback] when it takes one. */
    @Suppress("UNCHECKED_CAST")
    fun complete(callback: Any?, value: Any?) {
        (callback as? (Any?) -> Any?)?.invoke(value)
    }
}
