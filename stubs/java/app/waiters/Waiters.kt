/** kotlinx.coroutines' CancellableContinuation under the made-up name app.waiters.Waiter, and the active-check-and-resume view app.core3.DelegatingCallback kind 6 takes of one (ActiveWaiter: a plain declaration). */
package app.waiters

typealias Waiter = kotlinx.coroutines.CancellableContinuation<Any?>

interface ActiveWaiter {
    fun isActive(): Boolean
    fun resumeWith(result: Result<Any?>)
}
