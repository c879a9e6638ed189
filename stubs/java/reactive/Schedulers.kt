/** Stand-in for the schedulers of RuStore's reactive library (not served by any registry): background work on its io pool, results on the main thread. */
package reactive

import android.os.Handler
import android.os.Looper
import core.Disposable
import core.Scheduler

object Schedulers {
    fun background(): Scheduler = reactive.core.Dispatchers.io

    fun main(): Scheduler = MainScheduler
}

/** Runs tasks on the main looper. */
private object MainScheduler : Scheduler {
    private val handler = Handler(Looper.getMainLooper())

    override fun execute(task: Runnable) {
        handler.post(task)
    }

    override fun scheduleDelayed(delayMillis: Long, task: Runnable): Disposable {
        handler.postDelayed(task, delayMillis)
        return object : Disposable {
            override fun dispose() = handler.removeCallbacks(task)
        }
    }
}
