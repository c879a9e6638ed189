/** Stand-in for the schedulers of RuStore's reactive-single library (not served by any registry): only the io one is called. */
package reactive.core

import core.Disposable
import core.Scheduler
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/** The library's disposable. */
typealias Disposable = core.Disposable

object Dispatchers {
    /** Results go to the main thread. */
    val main: Scheduler get() = reactive.Schedulers.main()

    /** Blocking work (network, disk) runs on a pool of daemon threads, so it never keeps a run alive. */
    val io: Scheduler = ExecutorScheduler(Executors.newScheduledThreadPool(2) { r -> Thread(r, "pay-io").apply { isDaemon = true } })
}

/** A [Scheduler] over a Java executor. */
class ExecutorScheduler(private val executor: ScheduledExecutorService) : Scheduler {
    override fun execute(task: Runnable) {
        executor.execute(task)
    }

    override fun scheduleDelayed(delayMillis: Long, task: Runnable): Disposable {
        val future = executor.schedule(task, delayMillis, TimeUnit.MILLISECONDS)
        return object : Disposable {
            override fun dispose() {
                future.cancel(false)
            }
        }
    }
}
