/** Stand-in for the disposable and scheduler of RuStore's reactive-single library (not served by any registry). */
package core

/** A subscription that can be cancelled. */
interface Disposable {
    fun dispose()
}

/** A [Disposable] that only records that it was disposed. */
class BooleanDisposable : Disposable {
    @Volatile
    @JvmField
    var disposed: Boolean = false

    override fun dispose() {
        disposed = true
    }
}

/** Runs work on the library's threads. */
interface Scheduler {
    fun execute(task: Runnable)
    fun scheduleDelayed(delayMillis: Long, task: Runnable): Disposable
}

/** The pay SDK's holder of the application context is the tree's [app.payment.ContextHolder]. */
typealias ContextHolder = app.payment.ContextHolder
