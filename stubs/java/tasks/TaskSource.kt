/** Play services' task completion source under the name the listener body uses. */
package tasks

import com.google.android.gms.tasks.TaskCompletionSource

typealias TaskSource = TaskCompletionSource<*>

/** The shortened name of failing the task unless it already finished. */
fun TaskCompletionSource<*>.fail(e: Exception) = trySetException(e)
