/**
 * WorkManager members under the obfuscated names that app.sync.ArbiterFallbackTask (the push SDK's
 * fallback scheduling, kind 1) calls: the request builder's delay and build, the continuation's
 * enqueue, the manager's task executor and its run. In the caller's package, so it needs no import.
 */
package app.sync

import androidx.work.OneTimeWorkRequest
import androidx.work.Operation
import androidx.work.impl.WorkContinuationImpl
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.TaskExecutor
import java.util.concurrent.TimeUnit

fun OneTimeWorkRequest.Builder.g(duration: Long, unit: TimeUnit): OneTimeWorkRequest.Builder = setInitialDelay(duration, unit)

fun OneTimeWorkRequest.Builder.a(): OneTimeWorkRequest = build()

fun WorkContinuationImpl.I(): Operation = enqueue()

val WorkManagerImpl.n: TaskExecutor get() = workTaskExecutor

fun TaskExecutor.c(runnable: Runnable) = executeOnTaskThread(runnable)
