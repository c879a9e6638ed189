/** play-services-tasks internals (the task implementation, its listener queue and continuation listener, package-private there) under made-up names app.core2.MultiTypeHolder's app-set-id kind uses, and TaskExecutors.MAIN_THREAD: plain declarations but the last. */
package tasks

import java.util.concurrent.Executor

open class TaskImpl {
    val listeners: MutableList<Any?> = ArrayList()

    open fun setException(exception: Exception): Unit = throw UnsupportedOperationException("play-services-tasks internal")

    open fun flushIfComplete(): Unit = throw UnsupportedOperationException("play-services-tasks internal")
}

class ContinuationListener(val executor: Executor, val continuation: Any?, val result: TaskImpl)

object TaskExecutors {
    val MAIN: Executor = com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD
}
