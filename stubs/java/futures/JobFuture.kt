/** WorkManager's job-backed future (internal there) under the made-up name app.payment.DispatchLambda2 kind 18 completes: its settable future, WorkManager's own. */
package futures

abstract class JobFuture {
    abstract val future: androidx.work.impl.utils.futures.SettableFuture<Any?>
}
