/** Stand-ins for the pay SDK's task and operation helpers (package mb; the SDK is not served by any registry). */
package mb

import app.payment.ExecutionPolicy
import reactive.Operation
import reactive.Task

/** The task of [next]'s result once this one is done; a throwing [next] makes it a failure. */
fun <T, R> Task<T>.continueWith(next: (Task<T>) -> R): Task<R> = Task(runCatching { next(this) })

/** Runs an operation under a policy; no pay client runs one here. */
object OperationRunner {
    fun run(operation: Operation, policy: ExecutionPolicy): Any =
        throw UnsupportedOperationException("pay SDK operation runner: $policy")
}
